/*
 * Gives typed access to the twelve views of the fragment_scheduling_progress layout, whose root is
 * a RelativeLayout. The views are two ShadowLayout controls, several text views, a DefPressIcon, a
 * LinearLayout result container, a RecyclerView and a FormSubmitBtnTwo. Both inflate overloads
 * lead into bind, which resolves the children one ID at a time and constructs an instance only
 * when every lookup returns a view. A failed lookup skips the remaining ones and raises a
 * NullPointerException carrying the resource name of that ID. Each field is final and assigned
 * once in the private constructor.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class FragmentSchedulingProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout btnFilter;

  @NonNull
  public final TextView btnLyOrg;

  @NonNull
  public final DefPressIcon btnSearchClose;

  @NonNull
  public final ShadowLayout btnSelectProject;

  @NonNull
  public final LinearLayout filterResultContainer;

  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGd;

  @NonNull
  public final TextView tvSj;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtProject;

  @NonNull
  public final FormSubmitBtnTwo vHandle;

  /**
   * The parameters follow the order in which bind looks the views up. The root is kept private and
   * exposed only through getRoot.
   */
  private FragmentSchedulingProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout btnFilter, @NonNull TextView btnLyOrg,
      @NonNull DefPressIcon btnSearchClose, @NonNull ShadowLayout btnSelectProject,
      @NonNull LinearLayout filterResultContainer, @NonNull RecyclerView recyclerOrder,
      @NonNull TextView tvAll, @NonNull TextView tvGd, @NonNull TextView tvSj,
      @NonNull TextView txtFilterName, @NonNull TextView txtProject,
      @NonNull FormSubmitBtnTwo vHandle) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnLyOrg = btnLyOrg;
    this.btnSearchClose = btnSearchClose;
    this.btnSelectProject = btnSelectProject;
    this.filterResultContainer = filterResultContainer;
    this.recyclerOrder = recyclerOrder;
    this.tvAll = tvAll;
    this.tvGd = tvGd;
    this.tvSj = tvSj;
    this.txtFilterName = txtFilterName;
    this.txtProject = txtProject;
    this.vHandle = vHandle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment, which leaves placement of
    // getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching through the inflater keeps the return value
    // the layout's own root. That lets bind cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_scheduling_progress, parent, false);
    // A true attachToParent needs a non-null parent here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingProgressBinding bind(@NonNull View rootView) {
    int id;
    // Every break below jumps past the return straight to the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.btn_filter;
      ShadowLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_ly_org;
      TextView btnLyOrg = ViewBindings.findChildViewById(rootView, id);
      if (btnLyOrg == null) {
        break missingId;
      }

      id = R.id.btn_search_close;
      DefPressIcon btnSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClose == null) {
        break missingId;
      }

      id = R.id.btn_select_project;
      ShadowLayout btnSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProject == null) {
        break missingId;
      }

      id = R.id.filter_result_container;
      LinearLayout filterResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterResultContainer == null) {
        break missingId;
      }

      id = R.id.recycler_order;
      RecyclerView recyclerOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrder == null) {
        break missingId;
      }

      // Worked case: btn_filter through recycler_order are all found but tv_all is not. The block
      // then breaks with id equal to R.id.tv_all, the five lookups after it never run, and the
      // message names tv_all.
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_gd;
      TextView tvGd = ViewBindings.findChildViewById(rootView, id);
      if (tvGd == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = ViewBindings.findChildViewById(rootView, id);
      if (tvSj == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_project;
      TextView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.v_handle;
      FormSubmitBtnTwo vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      // This is reached only with all twelve views non-null. The root must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new FragmentSchedulingProgressBinding((RelativeLayout) rootView, btnFilter, btnLyOrg,
          btnSearchClose, btnSelectProject, filterResultContainer, recyclerOrder, tvAll, tvGd, tvSj,
          txtFilterName, txtProject, vHandle);
    }
    // The ID is converted to its resource name so the exception text identifies the absent view by
    // name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
