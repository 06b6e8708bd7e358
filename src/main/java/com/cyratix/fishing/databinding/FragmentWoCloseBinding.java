/*
 * Binds the fragment_wo_close layout: a LinearLayout root with a FormSubmitBtn, a FormImageSelect
 * and a FormMultiInput, each exposed as a final field. inflate produces the root and passes it to
 * bind. bind finds the three views in a fixed order and constructs the binding only when all of
 * them are present. Otherwise it throws, naming the first missing id.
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
import com.cyratix.fishing.widget.form.FormSubmitBtn;

public final class FragmentWoCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final FormImageSelect editImg;

  @NonNull
  public final FormMultiInput editReason;

  private FragmentWoCloseBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormImageSelect editImg,
      @NonNull FormMultiInput editReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editImg = editImg;
    this.editReason = editReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params without adding the view. The
    // manual addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wo_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoCloseBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // Each local's declared type sets the cast. A view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_img;
      FormImageSelect editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      FormMultiInput editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. By this point all three lookups have
      // returned non-null views.
      return new FragmentWoCloseBinding((LinearLayout) rootView, btnSubmit, editImg, editReason);
    }
    // Example: if edit_img is absent, id still holds R.id.edit_img when the block is left.
    // edit_reason is never searched, and the message carries edit_img's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
