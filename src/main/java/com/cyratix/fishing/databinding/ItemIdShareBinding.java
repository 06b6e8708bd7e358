/*
 * Inflates or wraps the item_id_share layout, binding its FrameLayout root to two ImageViews, one
 * TextView and two FrameLayout children. Both inflate overloads route through bind. bind searches
 * the root for each ID in declaration order and constructs the binding only when all five are
 * found. Otherwise it throws a NullPointerException naming the first missing resource.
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

public final class ItemIdShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final TextView txt;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final FrameLayout vDownload;

  /**
   * Private, so every instance is created by bind with all five views already checked for null.
   */
  private ItemIdShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgCenter, @NonNull TextView txt, @NonNull FrameLayout vContainer,
      @NonNull FrameLayout vDownload) {
    this.rootView = rootView;
    this.img = img;
    this.imgCenter = imgCenter;
    this.txt = txt;
    this.vContainer = vContainer;
    this.vDownload = vDownload;
  }

  /**
   * Returns the same root object passed to bind, not a new view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is called on it; with
   * false, parent only supplies layout params.
   */
  @NonNull
  public static ItemIdShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_id_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its search, so a break leaves id pointing at the missing view; with
    // img_center and v_download both absent, only img_center is reported.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.v_container;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.v_download;
      FrameLayout vDownload = ViewBindings.findChildViewById(rootView, id);
      if (vDownload == null) {
        break missingId;
      }

      return new ItemIdShareBinding((FrameLayout) rootView, img, imgCenter, txt, vContainer,
          vDownload);
    }
    // Resolves the integer ID to its resource name for the message; for example, a missing
    // v_container yields its full name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
