/*
 * Binds the fragment_award_seize_rate layout, a NestedScrollView holding a RecyclerView and a
 * CustomAwardTitle, to typed fields. Inflation always goes through bind, which requires both
 * children and throws naming the first absent one. If recyclerView is not found, v_title_item is
 * never looked up.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomAwardTitle;

public final class FragmentAwardSeizeRateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomAwardTitle vTitleItem;

  /**
   * Only bind calls this, with both views already confirmed non-null.
   */
  private FragmentAwardSeizeRateBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomAwardTitle vTitleItem) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vTitleItem = vTitleItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardSeizeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardSeizeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root below only if asked, so a given parent supplies
    // layout params whether or not it is attached to.
    View root = inflater.inflate(R.layout.fragment_award_seize_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardSeizeRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout with v_title_item but no recyclerView breaks at the first check, leaving
    // id as R.id.recyclerView, which the code after the block names in the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_title_item;
      CustomAwardTitle vTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (vTitleItem == null) {
        break missingId;
      }

      // The cast expects the layout root to be a NestedScrollView; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentAwardSeizeRateBinding((NestedScrollView) rootView, recyclerView,
          vTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
