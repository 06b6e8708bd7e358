/*
 * Binds item_home_evaluate: a FrameLayout root with an ImageView, an AppCompatRatingBar and six
 * TextViews as final fields. inflate creates the tree and hands it to bind. bind looks up the
 * eight children in declaration order and builds the binding only after every lookup succeeds;
 * otherwise it throws with the first missing ID.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemHomeEvaluateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * The element under ratingbar must be an AppCompatRatingBar or a subclass. The typed assignment
   * after the lookup casts to it and throws a ClassCastException otherwise.
   */
  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtRateAmount;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemHomeEvaluateBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull AppCompatRatingBar ratingbar, @NonNull TextView txtComment, @NonNull TextView txtNum,
      @NonNull TextView txtRateAmount, @NonNull TextView txtState, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ratingbar = ratingbar;
    this.txtComment = txtComment;
    this.txtNum = txtNum;
    this.txtRateAmount = txtRateAmount;
    this.txtState = txtState;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. addView runs only when attachToParent is true,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.item_home_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEvaluateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // img is checked first and txt_title last, so a layout lacking both img and txt_state
      // reports img.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AppCompatRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_rate_amount;
      TextView txtRateAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtRateAmount == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Six of the arguments are TextViews passed by position. Swapping, say, txtNum and
      // txtRateAmount would compile but bind each field to the other's view.
      return new ItemHomeEvaluateBinding((FrameLayout) rootView, img, ratingbar, txtComment,
          txtNum, txtRateAmount, txtState, txtTime, txtTitle);
    }
    // id holds the ID of the lookup that broke out, so the message names that single entry even
    // when later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
