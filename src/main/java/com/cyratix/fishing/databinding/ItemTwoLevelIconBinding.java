/*
 * Binds the item_two_level_icon layout: a FrameLayout root holding two ImageViews, ic_action and
 * img, and an AppCompatTextView, txt. inflate creates the tree and passes it to bind, which looks
 * up the three children in order and builds the instance only when all are present. The
 * missing-view error reports the first id that was not found.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemTwoLevelIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icAction;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatTextView txt;

  private ItemTwoLevelIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView icAction,
      @NonNull ImageView img, @NonNull AppCompatTextView txt) {
    this.rootView = rootView;
    this.icAction = icAction;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLevelIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoLevelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params; addView then attaches it,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_two_level_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLevelIconBinding bind(@NonNull View rootView) {
    int id;
    // Order is ic_action, img, txt. For example, if ic_action is present and img is absent, the
    // message names id/img and txt is never searched.
    missingId: {
      id = R.id.ic_action;
      ImageView icAction = ViewBindings.findChildViewById(rootView, id);
      if (icAction == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      // The variable type requires an AppCompatTextView or subclass; a view of another class with
      // this id throws ClassCastException at this assignment.
      AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The layout root element must be a FrameLayout for this cast to succeed.
      return new ItemTwoLevelIconBinding((FrameLayout) rootView, icAction, img, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
