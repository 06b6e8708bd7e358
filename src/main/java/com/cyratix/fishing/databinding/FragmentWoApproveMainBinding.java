/*
 * Binds the fragment_wo_approve_main layout, a LinearLayout root holding an included tab layout
 * and a ViewPager2. inflate produces the root and hands it to bind. bind looks up include_tab
 * first and wraps it in its own IncludeCommonTabSmallBinding, then looks up main_pager. It builds
 * the instance only if both steps succeed.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratix.fishing.R;

public final class FragmentWoApproveMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included layout rather than a raw View, so the tab's own
   * views are reached through it.
   */
  @NonNull
  public final IncludeCommonTabSmallBinding includeTab;

  @NonNull
  public final ViewPager2 mainPager;

  private FragmentWoApproveMainBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonTabSmallBinding includeTab, @NonNull ViewPager2 mainPager) {
    this.rootView = rootView;
    this.includeTab = includeTab;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoApproveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoApproveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true the root is added below,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_wo_approve_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoApproveMainBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.include_tab;
      // Found as a plain View because the included layout's root is then handed to its own binding
      // class.
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      // The inner bind runs before main_pager is searched, so any exception from it is raised
      // first.
      IncludeCommonTabSmallBinding binding_includeTab = IncludeCommonTabSmallBinding.bind(includeTab);

      id = R.id.main_pager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      return new FragmentWoApproveMainBinding((LinearLayout) rootView, binding_includeTab,
          mainPager);
    }
    // id names the first failed lookup. With both views absent, the message reports include_tab
    // and main_pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
