/*
 * Binds activity_qr_scan: bind checks btn_close, img and zxingview in that order beneath a
 * FrameLayout root and throws with the first missing id's resource name. Otherwise it returns a
 * binding holding all three, so callers reach the scanner view and close button without
 * findViewById.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.cyratix.fishing.R;

/**
 * Binds activity_qr_scan: the full-screen scanner with a close button (its icon) on top.
 */
public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ZXingView zxingview;

  private ActivityQrScanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose, @NonNull ImageView img, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.img = img;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is what
    // bind needs; a true attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and the
    // code after the block reports that one.
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast fails with ClassCastException if the layout
      // root is no longer a FrameLayout.
      return new ActivityQrScanBinding((FrameLayout) rootView, btnClose, img, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
