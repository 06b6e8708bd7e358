/*
 * Binds the dialog_common_two_select layout, a LinearLayout root with a TextView, a
 * CustomDialogTitle and two included sections. bind resolves the plain children directly and wraps
 * each included section's root view in its own IncludeCommonWheelviewBinding. Through these,
 * vWheel1 and vWheel2 give access to the children inside each include. Any absent id stops binding
 * with a NullPointerException naming it.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomDialogTitle;

public final class DialogCommonTwoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CustomDialogTitle dialogTitle;

  /**
   * A nested binding rather than a view; its own views are reached through this object, and the
   * two wheel fields wrap the views found under different ids.
   */
  @NonNull
  public final IncludeCommonWheelviewBinding vWheel1;

  @NonNull
  public final IncludeCommonWheelviewBinding vWheel2;

  private DialogCommonTwoSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull CustomDialogTitle dialogTitle, @NonNull IncludeCommonWheelviewBinding vWheel1,
      @NonNull IncludeCommonWheelviewBinding vWheel2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.dialogTitle = dialogTitle;
    this.vWheel1 = vWheel1;
    this.vWheel2 = vWheel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTwoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTwoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done by addView and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_two_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTwoSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomDialogTitle dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.v_wheel1;
      View vWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (vWheel1 == null) {
        break missingId;
      }
      // This runs only after v_wheel1 is found; any exception raised inside
      // IncludeCommonWheelviewBinding.bind propagates from here before v_wheel2 is looked up.
      IncludeCommonWheelviewBinding binding_vWheel1 = IncludeCommonWheelviewBinding.bind(vWheel1);

      id = R.id.v_wheel2;
      View vWheel2 = ViewBindings.findChildViewById(rootView, id);
      if (vWheel2 == null) {
        break missingId;
      }
      // Reached only when every earlier lookup succeeded; if v_wheel2 is missing, id equals
      // R.id.v_wheel2 and the exception names it.
      IncludeCommonWheelviewBinding binding_vWheel2 = IncludeCommonWheelviewBinding.bind(vWheel2);

      return new DialogCommonTwoSelectBinding((LinearLayout) rootView, btnSure, dialogTitle,
          binding_vWheel1, binding_vWheel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
