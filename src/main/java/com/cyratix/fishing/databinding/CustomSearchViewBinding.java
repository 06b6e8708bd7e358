/*
 * Binds the custom_search_view layout by inflating it or taking an existing view, finding its
 * three required children by ID and holding them with the LinearLayout root in final fields. Both
 * inflate overloads end in bind, and the only constructor call is inside bind. So every instance
 * has passed the same lookups, and a missing child stops with a NullPointerException rather than
 * producing a binding with a null field.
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
import com.cyratix.fishing.widget.common.DefPressIcon;

public final class CustomSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefPressIcon customBack;

  @NonNull
  public final ImageView customClear;

  @NonNull
  public final EditText customInput;

  /**
   * Private, so only bind creates instances, after each argument has been checked for null.
   */
  private CustomSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull DefPressIcon customBack, @NonNull ImageView customClear,
      @NonNull EditText customInput) {
    this.rootView = rootView;
    this.customBack = customBack;
    this.customClear = customClear;
    this.customInput = customInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params suit it, and attaching is left to the
    // addView below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves the first missing ID in id. For
    // example, if custom_back is found and custom_clear is not, the message names custom_clear and
    // custom_input is never looked up.
    missingId: {
      id = R.id.custom_back;
      // The generic result is cast on assignment, so a view with this ID that is not a
      // DefPressIcon throws ClassCastException.
      DefPressIcon customBack = ViewBindings.findChildViewById(rootView, id);
      if (customBack == null) {
        break missingId;
      }

      id = R.id.custom_clear;
      ImageView customClear = ViewBindings.findChildViewById(rootView, id);
      if (customClear == null) {
        break missingId;
      }

      id = R.id.custom_input;
      EditText customInput = ViewBindings.findChildViewById(rootView, id);
      if (customInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomSearchViewBinding((LinearLayout) rootView, customBack, customClear,
          customInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
