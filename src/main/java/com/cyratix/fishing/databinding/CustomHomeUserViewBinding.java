/*
 * Binds the custom_home_user_view layout under a ConstraintLayout root. Its children are two
 * DefPressIcon buttons, a CircleImageView avatar and two TextViews for job and name. inflate
 * creates the tree and passes it to bind, which looks up all five children in a fixed order. bind
 * returns a binding only when every child exists; otherwise it throws an exception that names the
 * first missing ID.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.DefPressIcon;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomHomeUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefPressIcon btnPreview;

  @NonNull
  public final DefPressIcon btnScan;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView txtJob;

  @NonNull
  public final TextView txtName;

  private CustomHomeUserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefPressIcon btnPreview, @NonNull DefPressIcon btnScan,
      @NonNull CircleImageView imgAvatar, @NonNull TextView txtJob, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnScan = btnScan;
    this.imgAvatar = imgAvatar;
    this.txtJob = txtJob;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type itself, so constraint-specific calls on the root need no
    // cast.
    return rootView;
  }

  @NonNull
  public static CustomHomeUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params; addView attaches the view later
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_home_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeUserViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_preview, btn_scan, img_avatar, txt_job, txt_name. The first one that
    // comes back null is the one reported, and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_preview;
      DefPressIcon btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DefPressIcon btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.txt_job;
      TextView txtJob = ViewBindings.findChildViewById(rootView, id);
      if (txtJob == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new CustomHomeUserViewBinding((ConstraintLayout) rootView, btnPreview, btnScan,
          imgAvatar, txtJob, txtName);
    }
    // Example: if img_avatar is missing, the two buttons have already been found, id holds
    // R.id.img_avatar, and the exception names it without checking the text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
