/*
 * Gives typed access to the views of the item_form_img_select layout, whose root is a FrameLayout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up six required
 * children by id and constructs the object only when every one is present; otherwise it throws.
 * All fields are final and set once in the private constructor, so an instance refers to the one
 * tree it was bound to.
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

public final class ItemFormImgSelectBinding implements ViewBinding {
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

  private ItemFormImgSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRm,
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
  public static ItemFormImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout params. Attaching is done
    // by addView below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_form_img_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormImgSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is assigned before each lookup so that a break leaves it holding the failing view's id.
    // For example, if btn_rm is found but img is not, id stays R.id.img and the message names img.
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

      // The root is cast only after all six lookups succeed, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new ItemFormImgSelectBinding((FrameLayout) rootView, btnRm, img, imgContainer, imgRes,
          vAddContainer, vImgContainer);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
