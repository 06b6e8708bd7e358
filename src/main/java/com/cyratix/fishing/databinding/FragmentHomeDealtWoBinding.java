/*
 * Gives typed access to the views of the fragment_home_dealt_wo layout. It has the filter, search,
 * project-select and result-list controls found in the cooperate layout, plus one more
 * ShadowLayout button, btn_hc. inflate produces the tree from the layout and passes its root to
 * bind, or a caller can run bind on a tree it already has. bind finds all ten views in order
 * before it constructs anything, so a half-filled binding never exists. A missing view makes bind
 * throw instead of returning, and the message names that view.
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

public final class FragmentHomeDealtWoBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnFilter;

  /**
   * Looked up second, right after btn_filter; if it is missing, btn_hc is the id named in the
   * exception.
   */
  @NonNull
  public final ShadowLayout btnHc;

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
   * Private, so only bind creates instances, and it does so after all ten views are found.
   */
  private FragmentHomeDealtWoBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout btnFilter,
      @NonNull ShadowLayout btnHc, @NonNull ShadowLayout btnProjectSelect,
      @NonNull ShadowLayout btnSearch, @NonNull DefPressIcon btnSearchClose,
      @NonNull LinearLayout filterResultContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtFilterName, @NonNull TextView txtFilterNum,
      @NonNull TextView txtSelectProject) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnHc = btnHc;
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
  public static FragmentHomeDealtWoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDealtWoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens on the next lines,
    // and only when requested; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_home_dealt_wo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDealtWoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks to the code after this block, and id is never changed after a
    // failure. So if btn_hc is the first view not found, id equals R.id.btn_hc and none of the
    // later eight views is searched.
    missingId: {
      id = R.id.btn_filter;
      ShadowLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_hc;
      ShadowLayout btnHc = ViewBindings.findChildViewById(rootView, id);
      if (btnHc == null) {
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

      // The root is cast to FrameLayout, so passing a root of another type throws a
      // ClassCastException here.
      return new FragmentHomeDealtWoBinding((FrameLayout) rootView, btnFilter, btnHc,
          btnProjectSelect, btnSearch, btnSearchClose, filterResultContainer, recyclerView,
          txtFilterName, txtFilterNum, txtSelectProject);
    }
    // Converts the failed numeric id to its full resource name, such as package:id/btn_hc, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
