/*
 * Wraps the wheel box layout, which exposes no child views. Binding only checks the root for null
 * and casts it to LinearLayout.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratix.fishing.R;

/**
 * Binds include_common_wheelview, the box of one wheel in the two-wheel dialog.
 */
public final class IncludeCommonWheelviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeCommonWheelviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.include_common_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonWheelviewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is caught here, and the exception message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's top element is not a LinearLayout.
    return new IncludeCommonWheelviewBinding((LinearLayout) rootView);
  }
}
