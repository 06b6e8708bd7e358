/*
 * Binds the fragment_pool_main layout to fifteen typed child views under a LinearLayout root. The
 * inflate overloads inflate the layout and pass the root to bind, and bind can also be called on a
 * view already inflated from the layout. bind searches the root's descendants for each required ID
 * in a fixed order, so the first absent ID halts binding with an exception that names it, and
 * later IDs are not checked. Once all are found, the private constructor stores them in final
 * fields, and getRoot returns the root.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.DefPressIcon;
import com.cyratix.fishing.widget.form.FormSubmitBtnTwo;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPoolMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout btnAllAcceptance;

  @NonNull
  public final ShadowLayout btnFilter;

  @NonNull
  public final ShadowLayout btnPartAcceptance;

  @NonNull
  public final DefPressIcon btnSearchClose;

  @NonNull
  public final TextView btnSelectProject;

  @NonNull
  public final LinearLayout filterResultContainer;

  @NonNull
  public final LinearLayout llPart;

  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtFilterNum;

  @NonNull
  public final TextView txtPart;

  @NonNull
  public final FormSubmitBtnTwo vHandle;

  @NonNull
  public final LinearLayout vMainContainer;

  /**
   * Private; bind is the only caller, and it passes each view only after a non-null check, so no
   * field is ever null.
   */
  private FragmentPoolMainBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout btnAllAcceptance, @NonNull ShadowLayout btnFilter,
      @NonNull ShadowLayout btnPartAcceptance, @NonNull DefPressIcon btnSearchClose,
      @NonNull TextView btnSelectProject, @NonNull LinearLayout filterResultContainer,
      @NonNull LinearLayout llPart, @NonNull RecyclerView recyclerOrder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView txtAll,
      @NonNull TextView txtFilterName, @NonNull TextView txtFilterNum, @NonNull TextView txtPart,
      @NonNull FormSubmitBtnTwo vHandle, @NonNull LinearLayout vMainContainer) {
    this.rootView = rootView;
    this.btnAllAcceptance = btnAllAcceptance;
    this.btnFilter = btnFilter;
    this.btnPartAcceptance = btnPartAcceptance;
    this.btnSearchClose = btnSearchClose;
    this.btnSelectProject = btnSelectProject;
    this.filterResultContainer = filterResultContainer;
    this.llPart = llPart;
    this.recyclerOrder = recyclerOrder;
    this.refreshLayout = refreshLayout;
    this.txtAll = txtAll;
    this.txtFilterName = txtFilterName;
    this.txtFilterNum = txtFilterNum;
    this.txtPart = txtPart;
    this.vHandle = vHandle;
    this.vMainContainer = vMainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload; the root is inflated detached and without parent layout params.
   */
  @NonNull
  public static FragmentPoolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach and uses parent only for layout params; when
   * attachToParent is true, addView attaches the root once, and parent must then be non-null.
   */
  @NonNull
  public static FragmentPoolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pool_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view inflated from fragment_pool_main, or any view with the same child IDs and a
   * LinearLayout root.
   */
  @NonNull
  public static FragmentPoolMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and reaches the
    // error message.
    int id;
    // Each step assigns id, searches the root's descendants and breaks on null; the return inside
    // the block runs only when all fifteen lookups succeed.
    missingId: {
      id = R.id.btn_all_acceptance;
      ShadowLayout btnAllAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAcceptance == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ShadowLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_part_acceptance;
      ShadowLayout btnPartAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (btnPartAcceptance == null) {
        break missingId;
      }

      id = R.id.btn_search_close;
      DefPressIcon btnSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClose == null) {
        break missingId;
      }

      id = R.id.btn_select_project;
      TextView btnSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProject == null) {
        break missingId;
      }

      id = R.id.filter_result_container;
      LinearLayout filterResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterResultContainer == null) {
        break missingId;
      }

      id = R.id.ll_part;
      LinearLayout llPart = ViewBindings.findChildViewById(rootView, id);
      if (llPart == null) {
        break missingId;
      }

      id = R.id.recycler_order;
      RecyclerView recyclerOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrder == null) {
        break missingId;
      }

      // R.id.refreshLayout is also looked up by the personnel select binding; lookups are scoped
      // to this root, so the same ID resolves to this layout's own view.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_filter_num;
      TextView txtFilterNum = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterNum == null) {
        break missingId;
      }

      id = R.id.txt_part;
      TextView txtPart = ViewBindings.findChildViewById(rootView, id);
      if (txtPart == null) {
        break missingId;
      }

      id = R.id.v_handle;
      FormSubmitBtnTwo vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      id = R.id.v_main_container;
      LinearLayout vMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vMainContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The argument order must match
      // the constructor's parameters: several share a type, such as the five TextViews and the
      // three ShadowLayouts, so a swap would still compile.
      return new FragmentPoolMainBinding((LinearLayout) rootView, btnAllAcceptance, btnFilter,
          btnPartAcceptance, btnSearchClose, btnSelectProject, filterResultContainer, llPart,
          recyclerOrder, refreshLayout, txtAll, txtFilterName, txtFilterNum, txtPart, vHandle,
          vMainContainer);
    }
    // Example: if txt_filter_num and v_handle are both absent, the search stops at txt_filter_num,
    // so only that ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with an exception instead of returning null, so no partly filled binding is
    // ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
