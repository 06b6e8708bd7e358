/*
 * Wraps the include_work_preview_wo_title layout: a FrameLayout root holding a ShadowLayout and a
 * TextView. inflate builds the tree and hands the root to bind. bind finds btn_filter and then
 * txt_time by id. A binding is returned only when both exist; otherwise bind throws, naming the
 * first id that was not found.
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
import com.lihang.ShadowLayout;

public final class IncludeWorkPreviewWoTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnFilter;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances exist only after bind has found both child views.
   */
  private IncludeWorkPreviewWoTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout btnFilter, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWorkPreviewWoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the detached root and set its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkPreviewWoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is this layout's FrameLayout.
    View root = inflater.inflate(R.layout.include_work_preview_wo_title, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkPreviewWoTitleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // btn_filter is checked first. If btn_filter and txt_time are both missing, the exception
      // names btn_filter, and txt_time is never looked up.
      id = R.id.btn_filter;
      ShadowLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new IncludeWorkPreviewWoTitleBinding((FrameLayout) rootView, btnFilter, txtTime);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
