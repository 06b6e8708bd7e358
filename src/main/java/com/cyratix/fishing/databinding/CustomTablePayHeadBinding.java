/*
 * Binds the custom_table_pay_head layout, a FrameLayout root holding two TextViews found by
 * custom_title1 and custom_title2. Either inflate overload inflates the layout, optionally
 * attaches it and passes it to bind. bind checks both IDs in order and builds the binding only
 * when both are present. Otherwise it throws a NullPointerException naming the missing ID.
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

public final class CustomTablePayHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customTitle1;

  @NonNull
  public final TextView customTitle2;

  /**
   * Only bind calls this, so both title views are known to be non-null.
   */
  private CustomTablePayHeadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customTitle1, @NonNull TextView customTitle2) {
    this.rootView = rootView;
    this.customTitle1 = customTitle1;
    this.customTitle2 = customTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTablePayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTablePayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the addView below attaches
    // the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_table_pay_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTablePayHeadBinding bind(@NonNull View rootView) {
    int id;
    // If custom_title1 is present and custom_title2 is not, id still holds custom_title2 at the
    // break, so the message names it.
    missingId: {
      id = R.id.custom_title1;
      TextView customTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (customTitle1 == null) {
        break missingId;
      }

      id = R.id.custom_title2;
      TextView customTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (customTitle2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CustomTablePayHeadBinding((FrameLayout) rootView, customTitle1, customTitle2);
    }
    // Reached only through a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
