/*
 * Binds item_home_banner_notice, a LinearLayout root holding two TextViews, txt and txtTime. bind
 * is the single place that resolves them, and it throws if either is missing.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemHomeBannerNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtTime;

  private ItemHomeBannerNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView txt,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txt = txt;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params. Callers attach
    // getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached only through the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerNoticeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // txt is checked before txt_time, so a layout missing both reports txt.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when both children were found. The LinearLayout cast can still fail if the
      // layout's top element changes type.
      return new ItemHomeBannerNoticeBinding((LinearLayout) rootView, txt, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
