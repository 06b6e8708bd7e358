/*
 * Wraps the item_award_detail_child layout: a FrameLayout root holding four text views found by
 * id. inflate builds the tree and passes it to bind. bind checks txt_desc, txt_money,
 * txt_state_name and txt_time in that order. It stops at the first that is absent and throws
 * naming it, so a layout that lacks several of these ids reports only the earliest one.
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

public final class ItemAwardDetailChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtStateName;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so only bind creates instances, and it does so only after all four text views are
   * found.
   */
  private ItemAwardDetailChildBinding(@NonNull FrameLayout rootView, @NonNull TextView txtDesc,
      @NonNull TextView txtMoney, @NonNull TextView txtStateName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
    this.txtMoney = txtMoney;
    this.txtStateName = txtStateName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets this layout's FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.item_award_detail_child, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardDetailChildBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.txt_desc;
      // First of four checks. Example: with txt_desc present but txt_money and txt_time missing,
      // the second check breaks out with id holding txt_money, and txt_state_name and txt_time are
      // never looked up.
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_state_name;
      TextView txtStateName = ViewBindings.findChildViewById(rootView, id);
      if (txtStateName == null) {
        break missingId;
      }

      // Last check. Reaching this line means the other three text views were all found.
      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; another root type throws ClassCastException after all
      // lookups have passed.
      return new ItemAwardDetailChildBinding((FrameLayout) rootView, txtDesc, txtMoney, txtStateName,
          txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
