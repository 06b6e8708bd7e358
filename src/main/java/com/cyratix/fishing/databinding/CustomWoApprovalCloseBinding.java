/*
 * Binds the custom_wo_approval_close layout: a LinearLayout root with six required form widgets,
 * five FormItem and one FormImageItem. Both inflate overloads lead into bind, which finds the
 * children in a fixed order: apply time, image, people, reason, result, time. bind builds the
 * binding only when all six are present, and the private constructor only stores what bind found.
 * A missing child makes bind throw a NullPointerException naming that ID, so no instance has a
 * null field.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormItem;

public final class CustomWoApprovalCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormItem customApplyTime;

  @NonNull
  public final FormImageItem customImg;

  @NonNull
  public final FormItem customPeople;

  @NonNull
  public final FormItem customReason;

  @NonNull
  public final FormItem customResult;

  @NonNull
  public final FormItem customTime;

  /**
   * The parameter order must match the argument order used at the single call in bind. Several
   * parameters share the type FormItem, so swapping two would still compile.
   */
  private CustomWoApprovalCloseBinding(@NonNull LinearLayout rootView,
      @NonNull FormItem customApplyTime, @NonNull FormImageItem customImg,
      @NonNull FormItem customPeople, @NonNull FormItem customReason,
      @NonNull FormItem customResult, @NonNull FormItem customTime) {
    this.rootView = rootView;
    this.customApplyTime = customApplyTime;
    this.customImg = customImg;
    this.customPeople = customPeople;
    this.customReason = customReason;
    this.customResult = customResult;
    this.customTime = customTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWoApprovalCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWoApprovalCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root can still be handed to bind. Attaching, when
    // asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_wo_approval_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWoApprovalCloseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, if custom_reason is absent, id holds
    // custom_reason at the break and custom_result and custom_time are never searched for.
    missingId: {
      id = R.id.custom_apply_time;
      FormItem customApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (customApplyTime == null) {
        break missingId;
      }

      id = R.id.custom_img;
      // The assignment casts the generic result, so a view with ID custom_img that is not a
      // FormImageItem throws ClassCastException here rather than returning null.
      FormImageItem customImg = ViewBindings.findChildViewById(rootView, id);
      if (customImg == null) {
        break missingId;
      }

      id = R.id.custom_people;
      FormItem customPeople = ViewBindings.findChildViewById(rootView, id);
      if (customPeople == null) {
        break missingId;
      }

      id = R.id.custom_reason;
      FormItem customReason = ViewBindings.findChildViewById(rootView, id);
      if (customReason == null) {
        break missingId;
      }

      id = R.id.custom_result;
      FormItem customResult = ViewBindings.findChildViewById(rootView, id);
      if (customResult == null) {
        break missingId;
      }

      id = R.id.custom_time;
      FormItem customTime = ViewBindings.findChildViewById(rootView, id);
      if (customTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomWoApprovalCloseBinding((LinearLayout) rootView, customApplyTime, customImg,
          customPeople, customReason, customResult, customTime);
    }
    // The message uses the resource name of the ID that failed, from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
