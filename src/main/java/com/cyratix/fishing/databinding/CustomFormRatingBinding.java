/*
 * Gives typed access to the custom_form_rating layout, a FrameLayout root holding an
 * AppCompatRatingBar and a TextView. Either inflate overload builds the layout and hands the root
 * to bind. Bind resolves both views, stores them in final fields and returns the binding, or
 * throws a NullPointerException naming the first absent id.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomFormRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRatingBar customRatingbar;

  @NonNull
  public final TextView customTitle;

  private CustomFormRatingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRatingBar customRatingbar, @NonNull TextView customTitle) {
    this.rootView = rootView;
    this.customRatingbar = customRatingbar;
    this.customTitle = customTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params. Attachment is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_form_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The rating bar is looked up first, so if both views are absent the exception names
      // custom_ratingbar.
      id = R.id.custom_ratingbar;
      AppCompatRatingBar customRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (customRatingbar == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      return new CustomFormRatingBinding((FrameLayout) rootView, customRatingbar, customTitle);
    }
    // Example: with custom_title absent, id is R.id.custom_title here, and getResourceName gives
    // the name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
