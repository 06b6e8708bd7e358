/*
 * Binds the custom_form_submit_dealing_btn layout: two PressTextViews, a TextView and the
 * v_wo_container LinearLayout under a FrameLayout root. Callers get a binding from inflate or
 * bind. bind fetches the four children in a fixed order and passes them with the root to the
 * private constructor. If any child is missing, no binding is made and a NullPointerException
 * names the first absent ID.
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

public final class CustomFormSubmitDealingBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressTextView customBtnDealingClose;

  @NonNull
  public final PressTextView customBtnDealingForward;

  @NonNull
  public final TextView customDealingBtn;

  @NonNull
  public final LinearLayout vWoContainer;

  private CustomFormSubmitDealingBtnBinding(@NonNull FrameLayout rootView,
      @NonNull PressTextView customBtnDealingClose,
      @NonNull PressTextView customBtnDealingForward, @NonNull TextView customDealingBtn,
      @NonNull LinearLayout vWoContainer) {
    this.rootView = rootView;
    this.customBtnDealingClose = customBtnDealingClose;
    this.customBtnDealingForward = customBtnDealingForward;
    this.customDealingBtn = customDealingBtn;
    this.vWoContainer = vWoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormSubmitDealingBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormSubmitDealingBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives the same result as
    // attaching during inflation, but only a non-null parent can take the addView call.
    View root = inflater.inflate(R.layout.custom_form_submit_dealing_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormSubmitDealingBtnBinding bind(@NonNull View rootView) {
    // Tracks the most recent ID so the failure message after the block can name it.
    int id;
    // Order of checks: dealing_close, dealing_forward, custom_dealing_btn, v_wo_container; a break
    // skips every lookup that follows it.
    missingId: {
      id = R.id.custom_btn_dealing_close;
      PressTextView customBtnDealingClose = ViewBindings.findChildViewById(rootView, id);
      if (customBtnDealingClose == null) {
        break missingId;
      }

      id = R.id.custom_btn_dealing_forward;
      PressTextView customBtnDealingForward = ViewBindings.findChildViewById(rootView, id);
      if (customBtnDealingForward == null) {
        break missingId;
      }

      id = R.id.custom_dealing_btn;
      TextView customDealingBtn = ViewBindings.findChildViewById(rootView, id);
      if (customDealingBtn == null) {
        break missingId;
      }

      id = R.id.v_wo_container;
      LinearLayout vWoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vWoContainer == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; if it is some other view, this cast throws
      // ClassCastException.
      return new CustomFormSubmitDealingBtnBinding((FrameLayout) rootView,
          customBtnDealingClose, customBtnDealingForward, customDealingBtn, vWoContainer);
    }
    // Example: if custom_btn_dealing_forward is missing, id holds that ID, so the exception names
    // it and not custom_dealing_btn or v_wo_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
