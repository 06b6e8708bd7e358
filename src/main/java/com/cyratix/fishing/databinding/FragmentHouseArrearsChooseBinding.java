/*
 * Gives typed access to the fragment_house_arrears_choose layout: a confirm FrameLayout, a sure
 * TextView, building and house RecyclerViews, an EasyRecyclerViewSidebar and an arrears total
 * label. The root is a DefLoadingView. Both inflate overloads end in bind, which looks up each
 * child by id and throws a NullPointerException naming the first one absent. Because the root is
 * also exposed as mLoadingView, getRoot() and mLoadingView refer to the same object.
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

public final class FragmentHouseArrearsChooseBinding implements ViewBinding {
  /**
   * Same object as mLoadingView; both come from one cast of the bound root.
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

  @NonNull
  public final TextView txtArrearsTotal;

  private FragmentHouseArrearsChooseBinding(@NonNull DefLoadingView rootView,
      @NonNull FrameLayout btnConfirm, @NonNull TextView btnSure,
      @NonNull DefLoadingView mLoadingView, @NonNull RecyclerView recyclerBuilding,
      @NonNull RecyclerView recyclerHouse, @NonNull EasyRecyclerViewSidebar sideBar,
      @NonNull TextView txtArrearsTotal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSure = btnSure;
    this.mLoadingView = mLoadingView;
    this.recyclerBuilding = recyclerBuilding;
    this.recyclerHouse = recyclerHouse;
    this.sideBar = sideBar;
    this.txtArrearsTotal = txtArrearsTotal;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseArrearsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseArrearsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-based layout params and
    // still returns the DefLoadingView itself. attachToParent true then requires parent to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_house_arrears_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseArrearsChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break reports the first missing child. If side_bar is
    // missing, the message names R.id.side_bar, and txt_arrears_total is never checked.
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

      // No lookup is needed here because the loading view is the root itself, so id is not updated
      // and this entry can never be reported as missing. The cast throws ClassCastException if the
      // root is any other type.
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

      id = R.id.txt_arrears_total;
      TextView txtArrearsTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtArrearsTotal == null) {
        break missingId;
      }

      // Reached only after all six child lookups succeed.
      return new FragmentHouseArrearsChooseBinding((DefLoadingView) rootView, btnConfirm, btnSure,
          mLoadingView, recyclerBuilding, recyclerHouse, sideBar, txtArrearsTotal);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
