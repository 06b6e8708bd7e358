/*
 * Binds custom_cleared_input: bind looks up custom_clear, custom_input and ll_outside in that
 * order beneath a LinearLayout root, and either returns a binding with all three or throws naming
 * the first one absent.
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

/**
 * Binds custom_cleared_input: the outlined box with its text input and clear button.
 */
public final class CustomClearedInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customClear;

  @NonNull
  public final EditText customInput;

  @NonNull
  public final LinearLayout llOutside;

  private CustomClearedInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView customClear, @NonNull EditText customInput, @NonNull LinearLayout llOutside) {
    this.rootView = rootView;
    this.customClear = customClear;
    this.customInput = customInput;
    this.llOutside = llOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClearedInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClearedInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.custom_cleared_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClearedInputBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // id holds the id being looked up, so after a break it names the view that failed; for
    // example, if only ll_outside is missing, the first two lookups pass and the message names
    // ll_outside.
    missingId: {
      id = R.id.custom_clear;
      // findChildViewById searches beneath the root and never returns the root itself, so
      // ll_outside is a descendant distinct from the root LinearLayout.
      ImageView customClear = ViewBindings.findChildViewById(rootView, id);
      if (customClear == null) {
        break missingId;
      }

      id = R.id.custom_input;
      EditText customInput = ViewBindings.findChildViewById(rootView, id);
      if (customInput == null) {
        break missingId;
      }

      id = R.id.ll_outside;
      LinearLayout llOutside = ViewBindings.findChildViewById(rootView, id);
      if (llOutside == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomClearedInputBinding((LinearLayout) rootView, customClear, customInput, llOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
