/*
 * Wraps the two TextViews of the custom_form_ok_cancel layout, customBtnDeny and customBtnSure,
 * together with its FrameLayout root. Inflation and binding run in sequence: inflate builds the
 * view tree, then bind finds both children by id. Bind either stores them in this holder's final
 * fields or throws a NullPointerException naming the absent id.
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

public final class CustomFormOkCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customBtnDeny;

  @NonNull
  public final TextView customBtnSure;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every view for null
   * first.
   */
  private CustomFormOkCancelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customBtnDeny, @NonNull TextView customBtnSure) {
    this.rootView = rootView;
    this.customBtnDeny = customBtnDeny;
    this.customBtnSure = customBtnSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params here. Adding the root to the
    // parent happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_form_ok_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormOkCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_btn_deny;
      TextView customBtnDeny = ViewBindings.findChildViewById(rootView, id);
      if (customBtnDeny == null) {
        break missingId;
      }

      id = R.id.custom_btn_sure;
      TextView customBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (customBtnSure == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind is not a FrameLayout.
      return new CustomFormOkCancelBinding((FrameLayout) rootView, customBtnDeny, customBtnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
