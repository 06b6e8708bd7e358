/*
 * Binds the item_wo_add_property layout: a FrameLayout root holding the img ImageView and two
 * TextViews, txt and v_dev. Both inflate overloads end in bind, which resolves the three children
 * by id and throws on the first one missing, so a returned instance has every field set.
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

public final class ItemWoAddPropertyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView vDev;

  private ItemWoAddPropertyBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull TextView txt, @NonNull TextView vDev) {
    this.rootView = rootView;
    this.img = img;
    this.txt = txt;
    this.vDev = vDev;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoAddPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it; attachment happens only
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wo_add_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoAddPropertyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go img, txt, v_dev. For example, if txt is missing, id still holds R.id.txt, the
    // message names id/txt, and v_dev is not searched.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.v_dev;
      TextView vDev = ViewBindings.findChildViewById(rootView, id);
      if (vDev == null) {
        break missingId;
      }

      // Casting to FrameLayout requires that root element type and matches the type getRoot
      // returns.
      return new ItemWoAddPropertyBinding((FrameLayout) rootView, img, txt, vDev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
