/*
 * Binds the item_staff_tree_parent layout: a FrameLayout root with a btn_arrow ImageView and a
 * txt_title TextView. inflate builds the views and delegates to bind, which finds both children by
 * id before constructing, so the public fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemStaffTreeParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final TextView txtTitle;

  private ItemStaffTreeParentBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnArrow,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffTreeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffTreeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_staff_tree_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffTreeParentBinding bind(@NonNull View rootView) {
    int id;
    // btn_arrow is looked up first. If it is missing, the error names id/btn_arrow whether or not
    // txt_title exists.
    missingId: {
      id = R.id.btn_arrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast matches getRoot's FrameLayout type, so the layout root element must be a
      // FrameLayout.
      return new ItemStaffTreeParentBinding((FrameLayout) rootView, btnArrow, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
