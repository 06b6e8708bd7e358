/*
 * Holds the custom_form_rating_new layout's FrameLayout root and its seven children: an
 * AppCompatRatingBar, an ImageView, four TextViews and a RelativeLayout. The inflate overloads
 * create the layout and pass the root to bind. Bind looks the seven views up one after another and
 * either builds the binding from them or throws a NullPointerException naming the first id it
 * could not find. All views are fixed in final fields at construction, so a binding never changes
 * which views it refers to.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomFormRatingNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose FrameLayout return type narrows the View declared by
   * ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRatingBar customRatingbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView noVisit;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView visitContent;

  @NonNull
  public final TextView visitDate;

  @NonNull
  public final RelativeLayout visitLayout;

  /**
   * Private and called only from bind, so every argument has already been checked for null.
   */
  private CustomFormRatingNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRatingBar customRatingbar, @NonNull ImageView icon,
      @NonNull TextView noVisit, @NonNull TextView userName, @NonNull TextView visitContent,
      @NonNull TextView visitDate, @NonNull RelativeLayout visitLayout) {
    this.rootView = rootView;
    this.customRatingbar = customRatingbar;
    this.icon = icon;
    this.noVisit = noVisit;
    this.userName = userName;
    this.visitContent = visitContent;
    this.visitDate = visitDate;
    this.visitLayout = visitLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormRatingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormRatingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the root's layout params. The root is attached by the
    // addView below, if at all.
    View root = inflater.inflate(R.layout.custom_form_rating_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormRatingNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order rating bar, icon, no_visit, user_name, visit_content, visit_date,
    // visit_layout. The first null stops the sequence with id still set to that view's id.
    missingId: {
      id = R.id.custom_ratingbar;
      AppCompatRatingBar customRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (customRatingbar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.no_visit;
      TextView noVisit = ViewBindings.findChildViewById(rootView, id);
      if (noVisit == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.visit_content;
      TextView visitContent = ViewBindings.findChildViewById(rootView, id);
      if (visitContent == null) {
        break missingId;
      }

      id = R.id.visit_date;
      TextView visitDate = ViewBindings.findChildViewById(rootView, id);
      if (visitDate == null) {
        break missingId;
      }

      id = R.id.visit_layout;
      RelativeLayout visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }

      return new CustomFormRatingNewBinding((FrameLayout) rootView, customRatingbar, icon, noVisit,
          userName, visitContent, visitDate, visitLayout);
    }
    // Example: if icon and visit_date are both absent, the break happens at icon, so the message
    // names only icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
