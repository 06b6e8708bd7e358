/*
 * Gives typed access to the fragment_house_choose layout, whose root is a DefLoadingView, along
 * with a confirm FrameLayout, a sure TextView, building and house RecyclerViews and an
 * EasyRecyclerViewSidebar. Both inflate overloads end in bind, which requires every child and
 * otherwise throws a NullPointerException naming the first id not found. The root is stored twice,
 * as rootView and as mLoadingView.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camnter.easyrecyclerviewsidebar.EasyRecyclerViewSidebar;
import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentHouseChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to mLoadingView.
   */
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final FrameLayout btnConfirm;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final RecyclerView recyclerBuilding;

  @NonNull
  public final RecyclerView recyclerHouse;

  @NonNull
  public final EasyRecyclerViewSidebar sideBar;

  private FragmentHouseChooseBinding(@NonNull DefLoadingView rootView,
      @NonNull FrameLayout btnConfirm, @NonNull TextView btnSure,
      @NonNull DefLoadingView mLoadingView, @NonNull RecyclerView recyclerBuilding,
      @NonNull RecyclerView recyclerHouse, @NonNull EasyRecyclerViewSidebar sideBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSure = btnSure;
    this.mLoadingView = mLoadingView;
    this.recyclerBuilding = recyclerBuilding;
    this.recyclerHouse = recyclerHouse;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not parent, is what lets bind search and cast it. Adding the
    // view to parent happens only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_house_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order btn_confirm, btn_sure, recycler_building, recycler_house,
    // side_bar. The id current at the break is the one reported, so later ids go unchecked once
    // one fails.
    missingId: {
      id = R.id.btn_confirm;
      FrameLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The root doubles as the loading view, so there is no search and no id to report. A root of
      // another type fails this cast with ClassCastException.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.recycler_building;
      RecyclerView recyclerBuilding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBuilding == null) {
        break missingId;
      }

      id = R.id.recycler_house;
      RecyclerView recyclerHouse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHouse == null) {
        break missingId;
      }

      id = R.id.side_bar;
      EasyRecyclerViewSidebar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // At this point all five looked-up views are non-null.
      return new FragmentHouseChooseBinding((DefLoadingView) rootView, btnConfirm, btnSure,
          mLoadingView, recyclerBuilding, recyclerHouse, sideBar);
    }
    // Resolves the int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
