/*
 * Ties the item_dialog_list_item layout, a FrameLayout root with a ShadowLayout and an
 * AppCompatTextView, to typed fields. inflate creates the views and bind fetches shadow_layout and
 * txt_item in that order, throwing for the first one missing. The result keeps the root and both
 * children for the caller to fill.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.lihang.ShadowLayout;

public final class ItemDialogListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Typed as AppCompatTextView, so the view with id txt_item must be one; a plain TextView there
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final AppCompatTextView txtItem;

  private ItemDialogListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout shadowLayout, @NonNull AppCompatTextView txtItem) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attach false: the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.txt_item;
      AppCompatTextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      // The root cast expects the layout to start with a FrameLayout.
      return new ItemDialogListItemBinding((FrameLayout) rootView, shadowLayout, txtItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
