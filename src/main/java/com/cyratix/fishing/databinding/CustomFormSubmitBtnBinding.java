/*
 * Gives direct, typed access to the five child views of the custom_form_submit_btn layout and to
 * its FrameLayout root. Either inflate method builds the view tree and passes it to bind. bind
 * looks up each child by ID in a fixed order and calls the private constructor, so an instance
 * exists only when every lookup succeeded. Because the fields are final, a binding stays tied to
 * the views it was built from.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.torravik.common.widget.PressTextView;

public final class CustomFormSubmitBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customBtn;

  @NonNull
  public final PressTextView customBtnClose;

  @NonNull
  public final PressTextView customBtnDelay;

  @NonNull
  public final PressTextView customBtnForward;

  @NonNull
  public final LinearLayout vWoContainer;

  private CustomFormSubmitBtnBinding(@NonNull FrameLayout rootView, @NonNull TextView customBtn,
      @NonNull PressTextView customBtnClose, @NonNull PressTextView customBtnDelay,
      @NonNull PressTextView customBtnForward, @NonNull LinearLayout vWoContainer) {
    this.rootView = rootView;
    this.customBtn = customBtn;
    this.customBtnClose = customBtnClose;
    this.customBtnDelay = customBtnDelay;
    this.customBtnForward = customBtnForward;
    this.vWoContainer = vWoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormSubmitBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false returns a detached view, and no parent layout params are
    // applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormSubmitBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout params; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_form_submit_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormSubmitBtnBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being tried, so after a break it still names the first child that was
    // not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block; only passing all five checks
    // reaches the return.
    missingId: {
      id = R.id.custom_btn;
      TextView customBtn = ViewBindings.findChildViewById(rootView, id);
      if (customBtn == null) {
        break missingId;
      }

      id = R.id.custom_btn_close;
      PressTextView customBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (customBtnClose == null) {
        break missingId;
      }

      id = R.id.custom_btn_delay;
      PressTextView customBtnDelay = ViewBindings.findChildViewById(rootView, id);
      if (customBtnDelay == null) {
        break missingId;
      }

      id = R.id.custom_btn_forward;
      PressTextView customBtnForward = ViewBindings.findChildViewById(rootView, id);
      if (customBtnForward == null) {
        break missingId;
      }

      id = R.id.v_wo_container;
      LinearLayout vWoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vWoContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of another type throws
      // ClassCastException here.
      return new CustomFormSubmitBtnBinding((FrameLayout) rootView, customBtn, customBtnClose,
          customBtnDelay, customBtnForward, vWoContainer);
    }
    // Example: if custom_btn and custom_btn_close are found but custom_btn_delay is not, id still
    // holds R.id.custom_btn_delay, the message names it, and the two later lookups are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
