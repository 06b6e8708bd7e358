/*
 * Binds the custom_wo_approval_delay layout: a LinearLayout root with seven required form widgets,
 * six FormItem and one FormImageItem. Both inflate overloads pass the inflated root to bind. bind
 * looks the children up in a fixed order: apply time, days, image, people, reason, result, time.
 * It returns a binding only if all seven are found; otherwise it throws a NullPointerException
 * naming the first absent ID. Construction goes only through bind, so each public field is
 * non-null once an instance exists.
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

public final class CustomWoApprovalDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormItem customApplyTime;

  @NonNull
  public final FormItem customDays;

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
   * Six of the seven parameters are FormItem, so the order here and at the call in bind must
   * agree; the compiler cannot catch a swap.
   */
  private CustomWoApprovalDelayBinding(@NonNull LinearLayout rootView,
      @NonNull FormItem customApplyTime, @NonNull FormItem customDays,
      @NonNull FormImageItem customImg, @NonNull FormItem customPeople,
      @NonNull FormItem customReason, @NonNull FormItem customResult,
      @NonNull FormItem customTime) {
    this.rootView = rootView;
    this.customApplyTime = customApplyTime;
    this.customDays = customDays;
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
  public static CustomWoApprovalDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWoApprovalDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because the addView below does the
    // attaching. That step needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_wo_approval_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWoApprovalDelayBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. If custom_days is absent, for example, the
    // break leaves custom_days in id, and the five lookups after it never run.
    missingId: {
      id = R.id.custom_apply_time;
      FormItem customApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (customApplyTime == null) {
        break missingId;
      }

      id = R.id.custom_days;
      FormItem customDays = ViewBindings.findChildViewById(rootView, id);
      if (customDays == null) {
        break missingId;
      }

      id = R.id.custom_img;
      // The value is cast to FormImageItem on assignment, so a view with this ID of another type
      // throws ClassCastException instead of counting as missing.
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
      return new CustomWoApprovalDelayBinding((LinearLayout) rootView, customApplyTime, customDays,
          customImg, customPeople, customReason, customResult, customTime);
    }
    // Only a break reaches here, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
