/*
 * Binds a layout pairing a small tab strip with a ViewPager2: the tab strip comes from an include
 * and is wrapped in its own IncludeCommonTabSmallBinding, while the pager is held directly. bind
 * checks include_tab first and main_pager second, so when both are missing the exception names
 * include_tab.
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

// ViewBinding class for fragment_common_small_tab.xml
public final class FragmentCommonSmallTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding, so views inside the included tab layout are reached through this object rather
   * than by id lookups on the root.
   */
  public final IncludeCommonTabSmallBinding includeTab;

  public final ViewPager2 mainPager;

  private FragmentCommonSmallTabBinding(LinearLayout rootView,
      IncludeCommonTabSmallBinding includeTab, ViewPager2 mainPager) {
    this.rootView = rootView;
    this.includeTab = includeTab;
    this.mainPager = mainPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonSmallTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSmallTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.fragment_common_small_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSmallTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_tab;
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      // The nested bind runs before the pager lookup, so a view missing inside the include throws
      // from there even if main_pager is also absent.
      IncludeCommonTabSmallBinding binding_includeTab = IncludeCommonTabSmallBinding.bind(includeTab);

      id = R.id.main_pager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      return new FragmentCommonSmallTabBinding((LinearLayout) rootView, binding_includeTab,
          mainPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
