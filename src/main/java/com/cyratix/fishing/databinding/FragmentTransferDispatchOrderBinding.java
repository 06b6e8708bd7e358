/*
 * Gives typed access to the eight form views of the fragment_transfer_dispatch_order layout inside
 * a LinearLayout root. These are a FormSubmitBtn, a FormMultiInput, two FormPickItem fields, three
 * FormItem fields and a FormDateTimePickItem. The inflate overloads create the tree and pass its
 * root to bind. bind resolves each view by ID in field order and constructs the binding only when
 * all eight are present. Otherwise it throws a NullPointerException that names the first absent
 * ID.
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
import com.cyratix.fishing.widget.form.FormDateTimePickItem;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;

public final class FragmentTransferDispatchOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final FormMultiInput editBzxx;

  @NonNull
  public final FormPickItem vClr;

  @NonNull
  public final FormItem vGsmc;

  @NonNull
  public final FormDateTimePickItem vJzsj;

  @NonNull
  public final FormItem vXclr;

  @NonNull
  public final FormItem vXmmc;

  @NonNull
  public final FormPickItem vXtr;

  /**
   * Only bind calls this, after every argument has been checked for null. The fields are final, so
   * the set of bound views never changes after construction.
   */
  private FragmentTransferDispatchOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormMultiInput editBzxx,
      @NonNull FormPickItem vClr, @NonNull FormItem vGsmc, @NonNull FormDateTimePickItem vJzsj,
      @NonNull FormItem vXclr, @NonNull FormItem vXmmc, @NonNull FormPickItem vXtr) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editBzxx = editBzxx;
    this.vClr = vClr;
    this.vGsmc = vGsmc;
    this.vJzsj = vJzsj;
    this.vXclr = vXclr;
    this.vXmmc = vXmmc;
    this.vXtr = vXtr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferDispatchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns an unattached root and leaves its placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDispatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attachment is done by addView
    // below, so the inflater's return value stays the LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_transfer_dispatch_order, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDispatchOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw, with id holding the ID
    // that failed.
    missingId: {
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_bzxx;
      FormMultiInput editBzxx = ViewBindings.findChildViewById(rootView, id);
      if (editBzxx == null) {
        break missingId;
      }

      id = R.id.v_clr;
      FormPickItem vClr = ViewBindings.findChildViewById(rootView, id);
      if (vClr == null) {
        break missingId;
      }

      id = R.id.v_gsmc;
      FormItem vGsmc = ViewBindings.findChildViewById(rootView, id);
      if (vGsmc == null) {
        break missingId;
      }

      // Worked case: btn_submit, edit_bzxx, v_clr and v_gsmc are found but v_jzsj is not. The
      // break then leaves id at R.id.v_jzsj, and v_xclr, v_xmmc and v_xtr are never looked up.
      id = R.id.v_jzsj;
      FormDateTimePickItem vJzsj = ViewBindings.findChildViewById(rootView, id);
      if (vJzsj == null) {
        break missingId;
      }

      id = R.id.v_xclr;
      FormItem vXclr = ViewBindings.findChildViewById(rootView, id);
      if (vXclr == null) {
        break missingId;
      }

      id = R.id.v_xmmc;
      FormItem vXmmc = ViewBindings.findChildViewById(rootView, id);
      if (vXmmc == null) {
        break missingId;
      }

      id = R.id.v_xtr;
      FormPickItem vXtr = ViewBindings.findChildViewById(rootView, id);
      if (vXtr == null) {
        break missingId;
      }

      // This is reached only with all eight views non-null. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new FragmentTransferDispatchOrderBinding((LinearLayout) rootView, btnSubmit, editBzxx,
          vClr, vGsmc, vJzsj, vXclr, vXmmc, vXtr);
    }
    // getResourceName turns the failed integer ID into its resource name, so the message
    // identifies which form view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
