/*
 * Binds the custom_wo_form_org_select layout, a FrameLayout root wrapping one required
 * FormPickItem found by custom_project_picker. Both inflate overloads pass the root to bind. bind
 * returns a binding only when that picker is present, and throws a NullPointerException naming its
 * ID when it is not.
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

public final class CustomWoFormOrgSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FormPickItem customProjectPicker;

  /**
   * Private; bind is the only caller, after it has found the picker.
   */
  private CustomWoFormOrgSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FormPickItem customProjectPicker) {
    this.rootView = rootView;
    this.customProjectPicker = customProjectPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWoFormOrgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWoFormOrgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true, the addView below attaches the
    // root, so parent must not be null.
    View root = inflater.inflate(R.layout.custom_wo_form_org_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWoFormOrgSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_project_picker;
      // The generic result is cast on assignment, so a view with this ID that is not a
      // FormPickItem throws ClassCastException.
      FormPickItem customProjectPicker = ViewBindings.findChildViewById(rootView, id);
      if (customProjectPicker == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CustomWoFormOrgSelectBinding((FrameLayout) rootView, customProjectPicker);
    }
    // With a single lookup, id can only hold custom_project_picker here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
