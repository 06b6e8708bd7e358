/*
 * Gives typed access to the views of the fragment_scheduling_main layout: a SmartRefreshLayout, a
 * ViewPager2, two text views and an inner LinearLayout. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up each child by ID in a fixed
 * order and wraps all five with the root in a new instance only when every one is found. The first
 * ID that cannot be found stops the lookup and is reported through a NullPointerException. The
 * private constructor is called only from bind, so every instance holds five non-null views.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratix.fishing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSchedulingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 scheduingPager;

  @NonNull
  public final TextView tvDistributed;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final LinearLayout vMainContainer;

  private FragmentSchedulingMainBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 scheduingPager,
      @NonNull TextView tvDistributed, @NonNull TextView tvProgress,
      @NonNull LinearLayout vMainContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.scheduingPager = scheduingPager;
    this.tvDistributed = tvDistributed;
    this.tvProgress = tvProgress;
    this.vMainContainer = vMainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without parent-derived layout
    // params, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built from it.
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_scheduling_main, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingMainBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break out of this labelled block leaves it naming the first
    // view that was not found. The lookup order below therefore decides which ID is reported when
    // several are absent.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scheduing_pager;
      ViewPager2 scheduingPager = ViewBindings.findChildViewById(rootView, id);
      if (scheduingPager == null) {
        break missingId;
      }

      id = R.id.tv_distributed;
      TextView tvDistributed = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributed == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_main_container;
      LinearLayout vMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vMainContainer == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast requires the bound view to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentSchedulingMainBinding((LinearLayout) rootView, refreshLayout,
          scheduingPager, tvDistributed, tvProgress, vMainContainer);
    }
    // getResourceName turns the int into the full resource name. If refreshLayout is found but the
    // pager is not, id is R.id.scheduing_pager and the message ends in id/scheduing_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
