/*
 * Holds the inflated small tab strip and its one TabLayout, located by the same main_tab_layout id
 * that the larger strip uses. inflate builds the views and calls bind. bind either returns the
 * binding or throws a NullPointerException that names the missing id.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds include_common_tab_small: the smaller tab strip of sub-pages.
 */
public final class IncludeCommonTabSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout mainTabLayout;

  private IncludeCommonTabSmallBinding(@NonNull FrameLayout rootView, @NonNull TabLayout mainTabLayout) {
    this.rootView = rootView;
    this.mainTabLayout = mainTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonTabSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonTabSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only contributes layout parameters; attaching
    // happens in the next step, and fails when the parent is null.
    View root = inflater.inflate(R.layout.include_common_tab_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonTabSmallBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Lookups break out of this block on failure and fall through to the error below; a found view
    // returns from inside it.
    missingId: {
      id = R.id.main_tab_layout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // FrameLayout.
      return new IncludeCommonTabSmallBinding((FrameLayout) rootView, mainTabLayout);
    }
    // id is the one whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
