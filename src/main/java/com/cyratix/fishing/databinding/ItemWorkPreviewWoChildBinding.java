/*
 * Binds item_work_preview_wo_child, whose FrameLayout root holds a CardView and four TextViews.
 * bind checks txt_desc, txt_desc_time, txt_state, txt_title and v_card_container in that order.
 * The first absent view ends the lookup and is reported by name; otherwise a binding is built
 * around the cast root.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemWorkPreviewWoChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDescTime;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTitle;

  /**
   * A CardView from androidx.cardview, so the layout element with this id must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final CardView vCardContainer;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ItemWorkPreviewWoChildBinding(@NonNull FrameLayout rootView, @NonNull TextView txtDesc,
      @NonNull TextView txtDescTime, @NonNull TextView txtState, @NonNull TextView txtTitle,
      @NonNull CardView vCardContainer) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
    this.txtDescTime = txtDescTime;
    this.txtState = txtState;
    this.txtTitle = txtTitle;
    this.vCardContainer = vCardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPreviewWoChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPreviewWoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView call, which runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_preview_wo_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPreviewWoChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_desc_time;
      TextView txtDescTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDescTime == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The id txt_title is also used in other layouts, but the lookup is scoped to this rootView,
      // so views with the same id elsewhere are not picked up.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_card_container;
      CardView vCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (vCardContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose root is another ViewGroup fails
      // with ClassCastException after the lookups pass.
      return new ItemWorkPreviewWoChildBinding((FrameLayout) rootView, txtDesc, txtDescTime,
          txtState, txtTitle, vCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
