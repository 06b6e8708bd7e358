/*
 * Binds the custom_form_submit_btn_fclose layout: a FrameLayout root holding two PressTextViews, a
 * TextView and the v_wo_container LinearLayout. inflate creates the tree, bind checks all four
 * children in order, and the private constructor stores them in final fields. A half-filled
 * binding cannot be built; a missing child ends in an exception that names it.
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

public final class CustomFormSubmitBtnFcloseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressTextView customBtnApply;

  @NonNull
  public final PressTextView customBtnFclose;

  @NonNull
  public final TextView customFBtn;

  @NonNull
  public final LinearLayout vWoContainer;

  private CustomFormSubmitBtnFcloseBinding(@NonNull FrameLayout rootView,
      @NonNull PressTextView customBtnApply, @NonNull PressTextView customBtnFclose,
      @NonNull TextView customFBtn, @NonNull LinearLayout vWoContainer) {
    this.rootView = rootView;
    this.customBtnApply = customBtnApply;
    this.customBtnFclose = customBtnFclose;
    this.customFBtn = customFBtn;
    this.vWoContainer = vWoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type to FrameLayout, so callers need no cast to use the root.
    return rootView;
  }

  @NonNull
  public static CustomFormSubmitBtnFcloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormSubmitBtnFcloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only shapes layout params; the view joins
    // the parent only through addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_form_submit_btn_fclose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormSubmitBtnFcloseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: apply, fclose, custom_f_btn, then v_wo_container. The first null
    // one exits the block with id still set to it.
    missingId: {
      id = R.id.custom_btn_apply;
      PressTextView customBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (customBtnApply == null) {
        break missingId;
      }

      id = R.id.custom_btn_fclose;
      PressTextView customBtnFclose = ViewBindings.findChildViewById(rootView, id);
      if (customBtnFclose == null) {
        break missingId;
      }

      id = R.id.custom_f_btn;
      TextView customFBtn = ViewBindings.findChildViewById(rootView, id);
      if (customFBtn == null) {
        break missingId;
      }

      id = R.id.v_wo_container;
      LinearLayout vWoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vWoContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even when every child was
      // found.
      return new CustomFormSubmitBtnFcloseBinding((FrameLayout) rootView, customBtnApply,
          customBtnFclose, customFBtn, vWoContainer);
    }
    // For example, if only v_wo_container is absent, the first three lookups succeed and the
    // message names v_wo_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
