/*
 * Binds the fragment_scheduling_distributed layout, giving typed access to its filter and project
 * controls, a filter result row and an order list under a LinearLayout root. inflate creates the
 * layout and hands the root to bind, which looks up each of the eight views by id in a fixed
 * order. If any is missing, the first missing one is named in a NullPointerException, so a
 * returned binding always holds every field.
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
import com.lihang.ShadowLayout;

/**
 * Implements ViewBinding, with getRoot narrowed to the LinearLayout root.
 */
public final class FragmentSchedulingDistributedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShadowLayout rather than as a button type, so only View methods, such as click
   * listeners, and ShadowLayout's own methods are reachable through this field.
   */
  @NonNull
  public final ShadowLayout btnFilter;

  @NonNull
  public final TextView btnLyOrg;

  /**
   * Typed as DefPressIcon, so the field gives access to that widget's own methods as well as plain
   * View ones.
   */
  @NonNull
  public final DefPressIcon btnSearchClose;

  @NonNull
  public final ShadowLayout btnSelectProject;

  @NonNull
  public final LinearLayout filterResultContainer;

  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtProject;

  /**
   * Private so that instances are built only by bind after all eight lookups have succeeded.
   */
  private FragmentSchedulingDistributedBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout btnFilter, @NonNull TextView btnLyOrg,
      @NonNull DefPressIcon btnSearchClose, @NonNull ShadowLayout btnSelectProject,
      @NonNull LinearLayout filterResultContainer, @NonNull RecyclerView recyclerOrder,
      @NonNull TextView txtFilterName, @NonNull TextView txtProject) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnLyOrg = btnLyOrg;
    this.btnSearchClose = btnSearchClose;
    this.btnSelectProject = btnSelectProject;
    this.filterResultContainer = filterResultContainer;
    this.recyclerOrder = recyclerOrder;
    this.txtFilterName = txtFilterName;
    this.txtProject = txtProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingDistributedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingDistributedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent must be non-null when
    // attachToParent is true because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_scheduling_distributed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws only after the root has been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingDistributedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding its resource id; the order
    // of lookups decides which id is reported, for example btn_filter before txt_project when both
    // are missing.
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

      // The root is cast to LinearLayout only after every lookup has passed, so a root of another
      // type fails with ClassCastException instead of the missing-id error.
      return new FragmentSchedulingDistributedBinding((LinearLayout) rootView, btnFilter, btnLyOrg,
          btnSearchClose, btnSelectProject, filterResultContainer, recyclerOrder, txtFilterName,
          txtProject);
    }
    // getResourceName converts the failing numeric id into its readable package:type/entry name
    // for the message, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
