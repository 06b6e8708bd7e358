/*
 * Binds the custom_form_submit_transfer_btn layout: a FrameLayout root with a TextView and a
 * PressTextView. inflate produces the view tree and bind resolves both children by ID before the
 * private constructor stores them. A binding is returned only when both views exist; otherwise an
 * exception names the missing one.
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

public final class CustomFormSubmitTransferBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customBtn;

  @NonNull
  public final PressTextView customBtnDirectly;

  private CustomFormSubmitTransferBtnBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customBtn, @NonNull PressTextView customBtnDirectly) {
    this.rootView = rootView;
    this.customBtn = customBtn;
    this.customBtnDirectly = customBtnDirectly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormSubmitTransferBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormSubmitTransferBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; addView then attaches the
    // view, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_form_submit_transfer_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormSubmitTransferBtnBinding bind(@NonNull View rootView) {
    int id;
    // custom_btn is checked first, so it is the ID reported when neither child is present.
    missingId: {
      id = R.id.custom_btn;
      TextView customBtn = ViewBindings.findChildViewById(rootView, id);
      if (customBtn == null) {
        break missingId;
      }

      id = R.id.custom_btn_directly;
      PressTextView customBtnDirectly = ViewBindings.findChildViewById(rootView, id);
      if (customBtnDirectly == null) {
        break missingId;
      }

      // Both children were found by this point; the root still must be a FrameLayout or the cast
      // throws ClassCastException.
      return new CustomFormSubmitTransferBtnBinding((FrameLayout) rootView, customBtn,
          customBtnDirectly);
    }
    // The numeric ID left in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
