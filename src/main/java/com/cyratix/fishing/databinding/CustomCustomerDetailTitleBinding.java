/*
 * Wraps the custom_customer_detail_title layout, holding typed references to its FrameLayout root
 * and two child views. Both inflate overloads end in bind, which resolves every child once and
 * either returns a fully populated instance or throws, so no instance exists with a missing view.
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

public final class CustomCustomerDetailTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressTextView customActionTitle;

  @NonNull
  public final TextView customTitle;

  private CustomCustomerDetailTitleBinding(@NonNull FrameLayout rootView,
      @NonNull PressTextView customActionTitle, @NonNull TextView customTitle) {
    this.rootView = rootView;
    this.customActionTitle = customActionTitle;
    this.customTitle = customTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCustomerDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCustomerDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater give the root layout params suited to it.
    // Attaching happens below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_customer_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCustomerDetailTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_action_title;
      PressTextView customActionTitle = ViewBindings.findChildViewById(rootView, id);
      // On the first null lookup the block is left with id still naming that view. If
      // custom_action_title exists but custom_title does not, id is R.id.custom_title when the
      // message is built.
      if (customActionTitle == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      return new CustomCustomerDetailTitleBinding((FrameLayout) rootView, customActionTitle,
          customTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
