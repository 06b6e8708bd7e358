/*
 * Binds the custom_wo_form_staff_select layout, a FrameLayout root wrapping one required
 * FormPickItem found by custom_staff_picker. Both inflate overloads end in bind. bind returns a
 * binding holding the root and picker, or throws a NullPointerException naming custom_staff_picker
 * when the picker is absent.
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
import com.cyratix.fishing.widget.form.FormPickItem;

public final class CustomWoFormStaffSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FormPickItem customStaffPicker;

  /**
   * Reached only from bind, once the picker lookup has returned non-null.
   */
  private CustomWoFormStaffSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FormPickItem customStaffPicker) {
    this.rootView = rootView;
    this.customStaffPicker = customStaffPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWoFormStaffSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWoFormStaffSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done separately below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_wo_form_staff_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWoFormStaffSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_staff_picker;
      // The assignment casts to FormPickItem, so a view with this ID of another type throws
      // ClassCastException rather than reading as missing.
      FormPickItem customStaffPicker = ViewBindings.findChildViewById(rootView, id);
      if (customStaffPicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CustomWoFormStaffSelectBinding((FrameLayout) rootView, customStaffPicker);
    }
    // Only one ID is looked up, so the message always names custom_staff_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
