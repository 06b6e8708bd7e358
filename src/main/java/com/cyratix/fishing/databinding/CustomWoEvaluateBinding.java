/*
 * Binds the custom_wo_evaluate layout, a FrameLayout root with two required TextViews found by
 * custom_btn and custom_result. Both inflate overloads finish by calling bind. bind checks the two
 * IDs in that order and builds the binding only if both are found. Otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomWoEvaluateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customBtn;

  @NonNull
  public final TextView customResult;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private CustomWoEvaluateBinding(@NonNull FrameLayout rootView, @NonNull TextView customBtn,
      @NonNull TextView customResult) {
    this.rootView = rootView;
    this.customBtn = customBtn;
    this.customResult = customResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWoEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWoEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the root can be returned to bind. A true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_wo_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWoEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // If custom_btn is found but custom_result is not, id holds custom_result at the break and the
    // message names it.
    missingId: {
      id = R.id.custom_btn;
      TextView customBtn = ViewBindings.findChildViewById(rootView, id);
      if (customBtn == null) {
        break missingId;
      }

      id = R.id.custom_result;
      TextView customResult = ViewBindings.findChildViewById(rootView, id);
      if (customResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CustomWoEvaluateBinding((FrameLayout) rootView, customBtn, customResult);
    }
    // Reached only by a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
