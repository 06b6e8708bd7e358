/*
 * Holds typed references to the views of the item_form_photo_take layout, rooted in a FrameLayout,
 * using the same six child ids as the image-select item. inflate creates the tree and delegates to
 * bind. bind resolves each required child by id in a fixed order and throws at the first one that
 * is absent, so a returned binding has every field non-null.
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

import com.cyratix.fishing.R;

public final class ItemFormPhotoTakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnRm;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView imgRes;

  @NonNull
  public final FrameLayout vAddContainer;

  @NonNull
  public final FrameLayout vImgContainer;

  private ItemFormPhotoTakeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRm,
      @NonNull ImageView img, @NonNull FrameLayout imgContainer, @NonNull ImageView imgRes,
      @NonNull FrameLayout vAddContainer, @NonNull FrameLayout vImgContainer) {
    this.rootView = rootView;
    this.btnRm = btnRm;
    this.img = img;
    this.imgContainer = imgContainer;
    this.imgRes = imgRes;
    this.vAddContainer = vAddContainer;
    this.vImgContainer = vImgContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormPhotoTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach, so the caller must add getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormPhotoTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView after
    // inflation. bind runs in both cases, so the returned binding is the same whether or not the
    // root was attached.
    View root = inflater.inflate(R.layout.item_form_photo_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormPhotoTakeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id just searched, and
    // execution falls through to the throw below. On success the block returns, so the throw is
    // never reached.
    missingId: {
      id = R.id.btn_rm;
      ImageView btnRm = ViewBindings.findChildViewById(rootView, id);
      if (btnRm == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_container;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.img_res;
      ImageView imgRes = ViewBindings.findChildViewById(rootView, id);
      if (imgRes == null) {
        break missingId;
      }

      id = R.id.v_add_container;
      FrameLayout vAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (vAddContainer == null) {
        break missingId;
      }

      id = R.id.v_img_container;
      FrameLayout vImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (vImgContainer == null) {
        break missingId;
      }

      // Casting the root last means an unexpected root type surfaces as ClassCastException, and
      // only after all child ids are confirmed present.
      return new ItemFormPhotoTakeBinding((FrameLayout) rootView, btnRm, img, imgContainer,
          imgRes, vAddContainer, vImgContainer);
    }
    // The message carries the resource name rather than the integer; for example, a missing
    // v_img_container is reported by its name instead of its raw id value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
