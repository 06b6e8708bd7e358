/*
 * Binds the custom_tab_content layout, a FrameLayout root that holds two required TextViews. Both
 * inflate overloads lead into bind, which looks up tab_txt_big and then tab_txt_small. It returns
 * a binding holding both, or throws with the name of the first ID it could not find.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomTabContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabTxtBig;

  @NonNull
  public final TextView tabTxtSmall;

  /**
   * Reached only from bind, after both views have been found.
   */
  private CustomTabContentBinding(@NonNull FrameLayout rootView, @NonNull TextView tabTxtBig,
      @NonNull TextView tabTxtSmall) {
    this.rootView = rootView;
    this.tabTxtBig = tabTxtBig;
    this.tabTxtSmall = tabTxtSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the addView below is the
    // only attaching step. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.custom_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabContentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break from either check leaves the failed ID for the
    // message built after the block.
    missingId: {
      id = R.id.tab_txt_big;
      TextView tabTxtBig = ViewBindings.findChildViewById(rootView, id);
      if (tabTxtBig == null) {
        break missingId;
      }

      id = R.id.tab_txt_small;
      TextView tabTxtSmall = ViewBindings.findChildViewById(rootView, id);
      if (tabTxtSmall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new CustomTabContentBinding((FrameLayout) rootView, tabTxtBig, tabTxtSmall);
    }
    // getResourceName turns the int into its package:type/entry name, so the message names the
    // layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
