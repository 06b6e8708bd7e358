/*
 * Binds the two-button custom_form_submit_btn_two layout, whose root must be a FrameLayout. A
 * PressTextView sits on the left and a plain TextView on the right. inflate builds the views and
 * hands them to bind, which returns a binding only when both children are present.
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
import com.torravik.common.widget.PressTextView;

public final class CustomFormSubmitBtnTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressTextView customBtnLeft;

  @NonNull
  public final TextView customBtnRight;

  private CustomFormSubmitBtnTwoBinding(@NonNull FrameLayout rootView,
      @NonNull PressTextView customBtnLeft, @NonNull TextView customBtnRight) {
    this.rootView = rootView;
    this.customBtnLeft = customBtnLeft;
    this.customBtnRight = customBtnRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormSubmitBtnTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormSubmitBtnTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attach so the parent contributes only layout params; addView attaches
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_form_submit_btn_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormSubmitBtnTwoBinding bind(@NonNull View rootView) {
    int id;
    // The right button is only looked up after the left one is found, so when both are absent the
    // error reports custom_btn_left.
    missingId: {
      id = R.id.custom_btn_left;
      PressTextView customBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (customBtnLeft == null) {
        break missingId;
      }

      id = R.id.custom_btn_right;
      TextView customBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (customBtnRight == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; any other root type throws ClassCastException.
      return new CustomFormSubmitBtnTwoBinding((FrameLayout) rootView, customBtnLeft,
          customBtnRight);
    }
    // getResourceName turns the numeric ID of the missing child into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
