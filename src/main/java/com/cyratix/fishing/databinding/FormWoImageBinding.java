/*
 * Gives typed access to the form_wo_image layout: a FrameLayout root whose single required child
 * is a FormImageItem with id item_form. Both inflate overloads hand their result to bind, which
 * either returns a complete binding or throws.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageItem;

public final class FormWoImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FormImageItem itemForm;

  private FormWoImageBinding(@NonNull FrameLayout rootView, @NonNull FormImageItem itemForm) {
    this.rootView = rootView;
    this.itemForm = itemForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormWoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormWoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself. The parent, if any,
    // only lends layout params, and attachToParent true with a null parent throws below.
    View root = inflater.inflate(R.layout.form_wo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormWoImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_form;
      FormImageItem itemForm = ViewBindings.findChildViewById(rootView, id);
      if (itemForm == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FormWoImageBinding((FrameLayout) rootView, itemForm);
    }
    // Only item_form can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
