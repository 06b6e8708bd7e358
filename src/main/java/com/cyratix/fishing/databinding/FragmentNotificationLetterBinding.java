/*
 * Binds the fragment_notification_letter form layout, a LinearLayout of form widgets and a submit
 * button, to typed fields. The widgets are input items, pick items, a date-time pick item, a
 * multi-line input and an image select. inflate creates the tree and passes its root to bind,
 * which looks up all nine widgets by id. bind stops at the first widget it cannot find and throws
 * with that widget's resource name; otherwise it builds the binding with every field set once.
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
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;

public final class FragmentNotificationLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final FormMultiInput editSxnr;

  /**
   * vFhdw and vShdw share the FormPickItem type, and vFjr, vLxzt and vSjr share FormInputItem, so
   * only the ids decide which widget lands in which field; swapping those ids in the layout would
   * still bind without any error.
   */
  @NonNull
  public final FormPickItem vFhdw;

  @NonNull
  public final FormInputItem vFjr;

  @NonNull
  public final FormDateTimePickItem vFsrq;

  @NonNull
  public final FormImageSelect vImgPicker;

  @NonNull
  public final FormInputItem vLxzt;

  @NonNull
  public final FormPickItem vShdw;

  @NonNull
  public final FormInputItem vSjr;

  /**
   * Private so bind is the only path in; it stores the root and the nine widgets that bind has
   * already checked for null.
   */
  private FragmentNotificationLetterBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormMultiInput editSxnr,
      @NonNull FormPickItem vFhdw, @NonNull FormInputItem vFjr,
      @NonNull FormDateTimePickItem vFsrq, @NonNull FormImageSelect vImgPicker,
      @NonNull FormInputItem vLxzt, @NonNull FormPickItem vShdw, @NonNull FormInputItem vSjr) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editSxnr = editSxnr;
    this.vFhdw = vFhdw;
    this.vFjr = vFjr;
    this.vFsrq = vFsrq;
    this.vImgPicker = vImgPicker;
    this.vLxzt = vLxzt;
    this.vShdw = vShdw;
    this.vSjr = vSjr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root and not parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_notification_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationLetterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from btn_submit to v_sjr; if v_fsrq is missing, the first four
    // succeed, id stays at R.id.v_fsrq and the break skips straight to the error.
    missingId: {
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_sxnr;
      FormMultiInput editSxnr = ViewBindings.findChildViewById(rootView, id);
      if (editSxnr == null) {
        break missingId;
      }

      id = R.id.v_fhdw;
      FormPickItem vFhdw = ViewBindings.findChildViewById(rootView, id);
      if (vFhdw == null) {
        break missingId;
      }

      id = R.id.v_fjr;
      FormInputItem vFjr = ViewBindings.findChildViewById(rootView, id);
      if (vFjr == null) {
        break missingId;
      }

      id = R.id.v_fsrq;
      FormDateTimePickItem vFsrq = ViewBindings.findChildViewById(rootView, id);
      if (vFsrq == null) {
        break missingId;
      }

      id = R.id.v_img_picker;
      FormImageSelect vImgPicker = ViewBindings.findChildViewById(rootView, id);
      if (vImgPicker == null) {
        break missingId;
      }

      id = R.id.v_lxzt;
      FormInputItem vLxzt = ViewBindings.findChildViewById(rootView, id);
      if (vLxzt == null) {
        break missingId;
      }

      id = R.id.v_shdw;
      FormPickItem vShdw = ViewBindings.findChildViewById(rootView, id);
      if (vShdw == null) {
        break missingId;
      }

      id = R.id.v_sjr;
      FormInputItem vSjr = ViewBindings.findChildViewById(rootView, id);
      if (vSjr == null) {
        break missingId;
      }

      // Runs only after every lookup has passed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentNotificationLetterBinding((LinearLayout) rootView, btnSubmit, editSxnr,
          vFhdw, vFjr, vFsrq, vImgPicker, vLxzt, vShdw, vSjr);
    }
    // Converts the id left by the failed lookup into its resource name so the message names the
    // missing widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
