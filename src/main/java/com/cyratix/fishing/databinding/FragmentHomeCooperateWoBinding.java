/*
 * Gives typed access to the views of the fragment_home_cooperate_wo layout. It has the same
 * filter, search and result-list controls as the other home list layouts, plus a project-select
 * ShadowLayout and a TextView for the selected project. inflate builds the view tree from the
 * layout and passes its root to bind, and bind can also be called on an existing tree. bind
 * resolves all nine views in declaration order and only then constructs the instance; the first
 * absent view aborts the whole bind with an exception that names it. After construction the object
 * only hands back the views it was given.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentHomeCooperateWoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnFilter;

  @NonNull
  public final ShadowLayout btnProjectSelect;

  @NonNull
  public final ShadowLayout btnSearch;

  @NonNull
  public final DefPressIcon btnSearchClose;

  @NonNull
  public final LinearLayout filterResultContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtFilterNum;

  @NonNull
  public final TextView txtSelectProject;

  /**
   * Private: instances are built only by bind, after each argument has been checked for null.
   */
  private FragmentHomeCooperateWoBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout btnFilter, @NonNull ShadowLayout btnProjectSelect,
      @NonNull ShadowLayout btnSearch, @NonNull DefPressIcon btnSearchClose,
      @NonNull LinearLayout filterResultContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtFilterName, @NonNull TextView txtFilterNum,
      @NonNull TextView txtSelectProject) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnProjectSelect = btnProjectSelect;
    this.btnSearch = btnSearch;
    this.btnSearchClose = btnSearchClose;
    this.filterResultContainer = filterResultContainer;
    this.recyclerView = recyclerView;
    this.txtFilterName = txtFilterName;
    this.txtFilterNum = txtFilterNum;
    this.txtSelectProject = txtSelectProject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCooperateWoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCooperateWoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the root is added by hand below, so a true flag with a
    // null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_home_cooperate_wo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCooperateWoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // Lookups run in a fixed order and id is set before each one, so on a break it holds the first
    // missing view's id. With btn_project_select absent, btn_filter has already been found and
    // R.id.btn_project_select is the id reported below; later views are never searched.
    missingId: {
      id = R.id.btn_filter;
      ShadowLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_project_select;
      ShadowLayout btnProjectSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectSelect == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ShadowLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_close;
      DefPressIcon btnSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClose == null) {
        break missingId;
      }

      id = R.id.filter_result_container;
      LinearLayout filterResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterResultContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.txt_select_project;
      TextView txtSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectProject == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast still requires the root itself to be a FrameLayout,
      // otherwise a ClassCastException is thrown here.
      return new FragmentHomeCooperateWoBinding((FrameLayout) rootView, btnFilter,
          btnProjectSelect, btnSearch, btnSearchClose, filterResultContainer, recyclerView,
          txtFilterName, txtFilterNum, txtSelectProject);
    }
    // Reached only through a break, so id is the id that failed; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
