/*
 * Gives typed access to the views of the item_grid_detail_wo_history layout, rooted in a
 * FrameLayout. Alongside plain TextViews and LinearLayouts it binds a PressTextView and an
 * AndroidX AppCompatRatingBar. bind resolves nine required ids in a fixed order and returns a
 * binding only if every view is found; otherwise it throws, naming the first missing id. Each
 * field keeps the exact view type found in the layout, so callers use type-specific methods
 * without casting.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.torravik.common.widget.PressTextView;

public final class ItemGridDetailWoHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bgDecorate;

  @NonNull
  public final PressTextView btnMore;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHandlerName;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as a LinearLayout despite the txt prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout txtUserContainer;

  private ItemGridDetailWoHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bgDecorate, @NonNull PressTextView btnMore,
      @NonNull AppCompatRatingBar ratingbar, @NonNull TextView txtContent,
      @NonNull TextView txtHandlerName, @NonNull TextView txtState, @NonNull TextView txtTime,
      @NonNull TextView txtTitle, @NonNull LinearLayout txtUserContainer) {
    this.rootView = rootView;
    this.bgDecorate = bgDecorate;
    this.btnMore = btnMore;
    this.ratingbar = ratingbar;
    this.txtContent = txtContent;
    this.txtHandlerName = txtHandlerName;
    this.txtState = txtState;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtUserContainer = txtUserContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridDetailWoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridDetailWoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. If attachToParent is true, the root is then added with addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_detail_wo_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridDetailWoHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is set ahead of each lookup so a break reports the right view. For example, with
    // bg_decorate and btn_more present but ratingbar absent, id is R.id.ratingbar.
    missingId: {
      id = R.id.bg_decorate;
      LinearLayout bgDecorate = ViewBindings.findChildViewById(rootView, id);
      if (bgDecorate == null) {
        break missingId;
      }

      id = R.id.btn_more;
      // findChildViewById is generic, so each result is assigned straight to its declared type. A
      // view with this id but of another class fails with ClassCastException at this assignment.
      PressTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AppCompatRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_handler_name;
      TextView txtHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (txtHandlerName == null) {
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

      id = R.id.txt_user_container;
      LinearLayout txtUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtUserContainer == null) {
        break missingId;
      }

      // All nine children are confirmed before the root is cast to FrameLayout; another root type
      // throws ClassCastException.
      return new ItemGridDetailWoHistoryBinding((FrameLayout) rootView, bgDecorate, btnMore,
          ratingbar, txtContent, txtHandlerName, txtState, txtTime, txtTitle, txtUserContainer);
    }
    // Runs only after a break; the message includes the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
