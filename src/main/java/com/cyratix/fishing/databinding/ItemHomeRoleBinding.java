/*
 * Holds the inflated item_home_role layout: a FrameLayout root with an ImageView, a
 * CircleImageView from the circleimageview library, and a TextView. Either inflate overload builds
 * the tree and passes it to bind. bind finds the three children by id and creates the binding, or
 * throws with the first missing id's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomeRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnSwitch;

  /**
   * Typed as CircleImageView, so the child with the img id must be that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView txt1;

  private ItemHomeRoleBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnSwitch,
      @NonNull CircleImageView img, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.img = img;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView below, and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRoleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_switch;
      // btn_switch is checked first, so if both it and img are absent, the message names
      // btn_switch.
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all three children are found.
      return new ItemHomeRoleBinding((FrameLayout) rootView, btnSwitch, img, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
