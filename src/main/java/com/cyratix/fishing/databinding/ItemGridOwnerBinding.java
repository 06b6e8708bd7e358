/*
 * Wraps the item_grid_owner layout so callers reach its three children through typed final fields
 * instead of repeated findViewById calls. Both inflate overloads end in bind, which is the only
 * path to the private constructor. bind resolves each child once and either returns a complete
 * binding or throws, so a binding never holds a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGridOwnerBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a layout whose top element is any other type
   * fails there with a ClassCastException, not with the missing-ID message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPos;

  private ItemGridOwnerBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView txtName, @NonNull TextView txtPos) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.txtName = txtName;
    this.txtPos = txtPos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the root's layout_* attributes as layout
    // params for that parent without attaching it. Attaching then happens only when asked, and in
    // that case parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_grid_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridOwnerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_pos;
      TextView txtPos = ViewBindings.findChildViewById(rootView, id);
      if (txtPos == null) {
        break missingId;
      }

      return new ItemGridOwnerBinding((FrameLayout) rootView, avatar, txtName, txtPos);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry, so the exception
    // names the missing view, such as its txt_pos entry, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
