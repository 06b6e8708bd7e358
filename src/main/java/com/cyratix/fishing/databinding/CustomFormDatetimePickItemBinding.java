/*
 * Wraps the custom_form_datetime_pick_item layout with its FrameLayout root and two TextViews for
 * title and value. Construction always goes through bind, whether called directly on an existing
 * view or from inflate, so every instance has non-null children.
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

public final class CustomFormDatetimePickItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final TextView customValue;

  /**
   * Private so that instances come only from bind, after every child has been verified.
   */
  private CustomFormDatetimePickItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customTitle, @NonNull TextView customValue) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.customValue = customValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormDatetimePickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormDatetimePickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached. The flag below decides
    // that, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_form_datetime_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormDatetimePickItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Title is checked before value. For a layout lacking both, only custom_title is reported,
    // since the block is left at the first failure.
    missingId: {
      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_value;
      TextView customValue = ViewBindings.findChildViewById(rootView, id);
      if (customValue == null) {
        break missingId;
      }

      return new CustomFormDatetimePickItemBinding((FrameLayout) rootView, customTitle, customValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
