/*
 * Binds the delay form layout, whose root is a NestedScrollView, to six typed form widgets: a
 * submit button, a delay input, an image selector, a multi-line reason input and two plain form
 * items. Creation runs inflate, then bind. bind checks the six ids in a fixed order and builds the
 * binding only when all are found. The fields are final and set only through the private
 * constructor, so a returned binding never holds a null widget.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormSubmitBtn;

public final class FragmentWoDelayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final FormInputItem editDelay;

  @NonNull
  public final FormImageSelect editImg;

  @NonNull
  public final FormMultiInput editReason;

  @NonNull
  public final FormItem vAlreadyDelay;

  @NonNull
  public final FormItem vTimes;

  /**
   * Private so instances exist only through bind, which has already checked each argument for
   * null.
   */
  private FragmentWoDelayBinding(@NonNull NestedScrollView rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormInputItem editDelay,
      @NonNull FormImageSelect editImg, @NonNull FormMultiInput editReason,
      @NonNull FormItem vAlreadyDelay, @NonNull FormItem vTimes) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editDelay = editDelay;
    this.editImg = editImg;
    this.editReason = editReason;
    this.vAlreadyDelay = vAlreadyDelay;
    this.vTimes = vTimes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the form root itself rather than the parent, which
    // bind needs both to look up children and to cast.
    View root = inflater.inflate(R.layout.fragment_wo_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoDelayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // The six lookups run in the order btn_submit, edit_delay, edit_img, edit_reason,
    // v_already_delay, v_times. If edit_img and v_times are both absent, id stops at edit_img and
    // that name is reported.
    missingId: {
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_delay;
      FormInputItem editDelay = ViewBindings.findChildViewById(rootView, id);
      if (editDelay == null) {
        break missingId;
      }

      id = R.id.edit_img;
      FormImageSelect editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      FormMultiInput editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.v_already_delay;
      FormItem vAlreadyDelay = ViewBindings.findChildViewById(rootView, id);
      if (vAlreadyDelay == null) {
        break missingId;
      }

      id = R.id.v_times;
      FormItem vTimes = ViewBindings.findChildViewById(rootView, id);
      if (vTimes == null) {
        break missingId;
      }

      // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentWoDelayBinding((NestedScrollView) rootView, btnSubmit, editDelay, editImg,
          editReason, vAlreadyDelay, vTimes);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
