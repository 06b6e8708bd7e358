/*
 * Binds the fragment_personnel_select layout to six typed child views under a LinearLayout root.
 * Callers inflate through either inflate overload, both of which end in bind, or they pass an
 * already inflated root straight to bind. bind searches the root's descendants for each required
 * ID in a fixed order. It stops at the first miss with an exception naming that ID, and otherwise
 * builds the instance through the private constructor.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.CustomSearchView;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.google.android.material.chip.ChipGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPersonnelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cadYxry;

  @NonNull
  public final ChipGroup cg;

  /**
   * Here the loading view is a child found by ID lookup, not the root view.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomSearchView searchView;

  /**
   * Private; every instance comes from bind, with all six views already found non-null.
   */
  private FragmentPersonnelSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cadYxry, @NonNull ChipGroup cg, @NonNull DefLoadingView mLoadingView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomSearchView searchView) {
    this.rootView = rootView;
    this.cadYxry = cadYxry;
    this.cg = cg;
    this.mLoadingView = mLoadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static FragmentPersonnelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater receives false, so the root
   * is attached only by addView.
   */
  @NonNull
  public static FragmentPersonnelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personnel_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonnelSelectBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it is the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cad_yxry;
      CardView cadYxry = ViewBindings.findChildViewById(rootView, id);
      if (cadYxry == null) {
        break missingId;
      }

      id = R.id.cg;
      ChipGroup cg = ViewBindings.findChildViewById(rootView, id);
      if (cg == null) {
        break missingId;
      }

      id = R.id.m_loading_view;
      DefLoadingView mLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPersonnelSelectBinding((LinearLayout) rootView, cadYxry, cg, mLoadingView,
          recyclerView, refreshLayout, searchView);
    }
    // Example: if search_view is absent while the other five views exist, id still holds
    // R.id.search_view and the message ends in id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
