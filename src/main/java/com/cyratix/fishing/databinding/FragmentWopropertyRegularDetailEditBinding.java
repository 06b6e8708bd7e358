/*
 * Binds the fragment_woproperty_regular_detail_edit layout: a LinearLayout root holding a
 * FormMultiInput at edit_reason and a FormImageSelect at edit_select. inflate passes the root to
 * bind. bind returns an instance only when both views are found, and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormMultiInput;

public final class FragmentWopropertyRegularDetailEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormMultiInput editReason;

  @NonNull
  public final FormImageSelect editSelect;

  private FragmentWopropertyRegularDetailEditBinding(@NonNull LinearLayout rootView,
      @NonNull FormMultiInput editReason, @NonNull FormImageSelect editSelect) {
    this.rootView = rootView;
    this.editReason = editReason;
    this.editSelect = editSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWopropertyRegularDetailEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWopropertyRegularDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind receives the layout root rather than parent; attaching
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_woproperty_regular_detail_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWopropertyRegularDetailEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edit_reason is checked first, so when both views are absent the error names edit_reason.
      id = R.id.edit_reason;
      FormMultiInput editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.edit_select;
      FormImageSelect editSelect = ViewBindings.findChildViewById(rootView, id);
      if (editSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both views exist.
      return new FragmentWopropertyRegularDetailEditBinding((LinearLayout) rootView, editReason,
          editSelect);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into the
    // reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
