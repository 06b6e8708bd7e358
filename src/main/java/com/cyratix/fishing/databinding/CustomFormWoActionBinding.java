/*
 * Binds the custom_form_wo_action layout. Unlike the FrameLayout bindings nearby, its root is a
 * LinearLayout, and its close, delay and forward buttons are typed as plain TextViews. inflate
 * builds the tree, and bind fetches the three buttons in order before calling the private
 * constructor. A missing button stops the build and raises an exception naming its ID.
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

import com.cyratix.fishing.R;

public final class CustomFormWoActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customBtnClose;

  @NonNull
  public final TextView customBtnDelay;

  @NonNull
  public final TextView customBtnForward;

  private CustomFormWoActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customBtnClose, @NonNull TextView customBtnDelay,
      @NonNull TextView customBtnForward) {
    this.rootView = rootView;
    this.customBtnClose = customBtnClose;
    this.customBtnDelay = customBtnDelay;
    this.customBtnForward = customBtnForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormWoActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormWoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, only sets layout params, and addView does
    // the attaching, so a null parent cannot be combined with attachToParent true.
    View root = inflater.inflate(R.layout.custom_form_wo_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormWoActionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run close, delay, forward; a null result breaks out of the block with id still naming
    // that button.
    missingId: {
      id = R.id.custom_btn_close;
      TextView customBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (customBtnClose == null) {
        break missingId;
      }

      id = R.id.custom_btn_delay;
      TextView customBtnDelay = ViewBindings.findChildViewById(rootView, id);
      if (customBtnDelay == null) {
        break missingId;
      }

      id = R.id.custom_btn_forward;
      TextView customBtnForward = ViewBindings.findChildViewById(rootView, id);
      if (customBtnForward == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a FrameLayout or any other root type
      // throws ClassCastException here.
      return new CustomFormWoActionBinding((LinearLayout) rootView, customBtnClose, customBtnDelay,
          customBtnForward);
    }
    // Example: if custom_btn_close and custom_btn_delay are found but custom_btn_forward is not,
    // the message names custom_btn_forward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
