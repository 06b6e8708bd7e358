/*
 * Holds the views of the item_evaluate_detail layout: a ConstraintLayout root with a
 * CircleImageView, an AppCompatRatingBar and three TextViews. Either inflate overload inflates the
 * layout and calls bind, which looks up img, ratingbar, txt_desc, txt_name and txt_time in that
 * order. The first id not found ends the search and is reported by name in a NullPointerException.
 * Only when all five are present does the private constructor store them.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEvaluateDetailBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so bind casts the view it is given and fails for any other root
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * img must be a CircleImageView in the layout; the typed lookup in bind rejects another view
   * type with ClassCastException.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  private ItemEvaluateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView img, @NonNull AppCompatRatingBar ratingbar,
      @NonNull TextView txtDesc, @NonNull TextView txtName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.img = img;
    this.ratingbar = ratingbar;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root its layout params while leaving
    // addView to the next step.
    View root = inflater.inflate(R.layout.item_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AppCompatRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so with both txt_name and txt_time absent the message
      // names txt_name only.
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemEvaluateDetailBinding((ConstraintLayout) rootView, img, ratingbar, txtDesc,
          txtName, txtTime);
    }
    // id still holds the last value assigned, which after any break is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
