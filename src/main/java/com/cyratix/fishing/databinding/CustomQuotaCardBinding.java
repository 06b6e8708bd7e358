/*
 * Gives typed access to the views of the custom_quota_card layout. Its FrameLayout root holds a
 * DefPressIcon, a title, two sub-title and value text pairs, a CircleProgressView, an add image
 * and three containers. The two inflate overloads produce the root and pass it to bind, which
 * checks all eleven child IDs in turn and calls the private constructor only once each is found. A
 * binding therefore always holds eleven non-null child references plus the root. Any absent view
 * ends construction with an exception naming the first absent ID in lookup order, and getRoot
 * exposes the root for adding to a parent.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.CircleProgressView;
import com.cyratix.fishing.widget.common.DefPressIcon;

public final class CustomQuotaCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefPressIcon customBtnClose;

  @NonNull
  public final TextView customCardSubTitle1;

  @NonNull
  public final TextView customCardSubTitle2;

  @NonNull
  public final TextView customCardValue1;

  @NonNull
  public final TextView customCardValue2;

  @NonNull
  public final CircleProgressView customProgress;

  @NonNull
  public final TextView customTxtTitle;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ConstraintLayout vAddContainer;

  @NonNull
  public final ConstraintLayout vContentContainer;

  @NonNull
  public final LinearLayout vIndexContainer;

  /**
   * Takes all eleven child views by position. The argument order here must match the call at the
   * end of bind, since several are TextViews and a swap would still compile.
   */
  private CustomQuotaCardBinding(@NonNull FrameLayout rootView,
      @NonNull DefPressIcon customBtnClose, @NonNull TextView customCardSubTitle1,
      @NonNull TextView customCardSubTitle2, @NonNull TextView customCardValue1,
      @NonNull TextView customCardValue2, @NonNull CircleProgressView customProgress,
      @NonNull TextView customTxtTitle, @NonNull ImageView imgAdd,
      @NonNull ConstraintLayout vAddContainer, @NonNull ConstraintLayout vContentContainer,
      @NonNull LinearLayout vIndexContainer) {
    this.rootView = rootView;
    this.customBtnClose = customBtnClose;
    this.customCardSubTitle1 = customCardSubTitle1;
    this.customCardSubTitle2 = customCardSubTitle2;
    this.customCardValue1 = customCardValue1;
    this.customCardValue2 = customCardValue2;
    this.customProgress = customProgress;
    this.customTxtTitle = customTxtTitle;
    this.imgAdd = imgAdd;
    this.vAddContainer = vAddContainer;
    this.vContentContainer = vContentContainer;
    this.vIndexContainer = vIndexContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQuotaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQuotaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent. The
    // false flag leaves attaching to the explicit addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_quota_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomQuotaCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.custom_btn_close;
      // findChildViewById returns its result cast to the local variable's declared type, so a view
      // with this ID of another class fails with a ClassCastException here instead of being
      // reported as missing.
      DefPressIcon customBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (customBtnClose == null) {
        break missingId;
      }

      id = R.id.custom_card_sub_title1;
      TextView customCardSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (customCardSubTitle1 == null) {
        break missingId;
      }

      id = R.id.custom_card_sub_title2;
      TextView customCardSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (customCardSubTitle2 == null) {
        break missingId;
      }

      id = R.id.custom_card_value1;
      TextView customCardValue1 = ViewBindings.findChildViewById(rootView, id);
      if (customCardValue1 == null) {
        break missingId;
      }

      id = R.id.custom_card_value2;
      TextView customCardValue2 = ViewBindings.findChildViewById(rootView, id);
      if (customCardValue2 == null) {
        break missingId;
      }

      id = R.id.custom_progress;
      CircleProgressView customProgress = ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      id = R.id.custom_txt_title;
      TextView customTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTxtTitle == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.v_add_container;
      ConstraintLayout vAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (vAddContainer == null) {
        break missingId;
      }

      id = R.id.v_content_container;
      ConstraintLayout vContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContentContainer == null) {
        break missingId;
      }

      id = R.id.v_index_container;
      LinearLayout vIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (vIndexContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must itself be a FrameLayout for
      // the cast.
      return new CustomQuotaCardBinding((FrameLayout) rootView, customBtnClose, customCardSubTitle1,
          customCardSubTitle2, customCardValue1, customCardValue2, customProgress, customTxtTitle,
          imgAdd, vAddContainer, vContentContainer, vIndexContainer);
    }
    // After a break, id names the child that failed. If custom_progress is absent, the first five
    // lookups have succeeded, and custom_txt_title through v_index_container are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
