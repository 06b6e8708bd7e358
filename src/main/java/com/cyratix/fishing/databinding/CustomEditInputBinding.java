/*
 * Wraps the custom_edit_input layout, whose root is a LinearLayout rather than a FrameLayout,
 * holding an ImageView and an EditText found under it. Both inflate overloads end in bind, which
 * checks each child id in turn and only then builds the binding.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomEditInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customClear;

  @NonNull
  public final EditText customEdit;

  private CustomEditInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView customClear,
      @NonNull EditText customEdit) {
    this.rootView = rootView;
    this.customClear = customClear;
    this.customEdit = customEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching is done afterwards with addView,
    // which needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.custom_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_clear;
      ImageView customClear = ViewBindings.findChildViewById(rootView, id);
      if (customClear == null) {
        break missingId;
      }

      id = R.id.custom_edit;
      EditText customEdit = ViewBindings.findChildViewById(rootView, id);
      if (customEdit == null) {
        break missingId;
      }

      // Reached only once both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CustomEditInputBinding((LinearLayout) rootView, customClear, customEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
