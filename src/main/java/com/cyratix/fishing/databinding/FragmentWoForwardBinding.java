/*
 * Binds the forward form layout, a LinearLayout root with a submit button, a staff selection view
 * and a multi-line reason input, to typed fields. inflate builds the views, attaches them only
 * when asked, then delegates to bind. bind resolves the three children in order and throws on the
 * first missing one.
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
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.wo.WOFormStaffSelectView;

public final class FragmentWoForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final WOFormStaffSelectView editPeople;

  @NonNull
  public final FormMultiInput editReason;

  /**
   * Private constructor; bind is its only caller and passes only non-null views.
   */
  private FragmentWoForwardBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull WOFormStaffSelectView editPeople,
      @NonNull FormMultiInput editReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editPeople = editPeople;
    this.editReason = editReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wo_forward, parent, false);
    // With attachToParent true the caller must supply a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoForwardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // btn_submit, edit_people and edit_reason are resolved in that order, so a layout lacking
    // edit_people reports edit_people even if edit_reason is also absent.
    missingId: {
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_people;
      WOFormStaffSelectView editPeople = ViewBindings.findChildViewById(rootView, id);
      if (editPeople == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      FormMultiInput editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new FragmentWoForwardBinding((LinearLayout) rootView, btnSubmit, editPeople,
          editReason);
    }
    // The thrown message joins the fixed prefix with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
