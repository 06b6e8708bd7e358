/*
 * Binds the item_grid_rank layout, holding a circular avatar, its FrameLayout container, four text
 * views and an ImageView as final fields. inflate builds the view tree and delegates to bind. bind
 * resolves the seven children in a fixed order and constructs the binding only when all of them
 * exist; otherwise it throws with the first missing ID.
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

public final class ItemGridRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final ImageView vDecorate;

  private ItemGridRankBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull FrameLayout avatarContainer, @NonNull TextView txtName, @NonNull TextView txtNum,
      @NonNull TextView txtPoint, @NonNull TextView txtPosition, @NonNull ImageView vDecorate) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtPoint = txtPoint;
    this.txtPosition = txtPosition;
    this.vDecorate = vDecorate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater. Only attachToParent
    // triggers addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridRankBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // avatar is checked first and v_decorate last, so a layout missing both reports avatar.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.v_decorate;
      ImageView vDecorate = ViewBindings.findChildViewById(rootView, id);
      if (vDecorate == null) {
        break missingId;
      }

      // All seven children are positional arguments, and four of them are TextViews. Reordering
      // txtName, txtNum, txtPoint or txtPosition would compile but point fields at the wrong
      // views.
      return new ItemGridRankBinding((FrameLayout) rootView, avatar, avatarContainer, txtName,
          txtNum, txtPoint, txtPosition, vDecorate);
    }
    // The thrown NullPointerException carries the resource name of the failed ID, not the field
    // name, for example the txt_point entry rather than txtPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
