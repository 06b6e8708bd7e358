/*
 * Binds the dialog_customer_choose layout, a LinearLayout root with two LinearLayouts, a
 * FormSubmitBtn, a CustomDialogTitle and two CustomClearedInput fields. The inflate overloads
 * build the tree and call bind, which finds all six children by id. bind constructs the binding
 * only when every child is present; otherwise it throws a NullPointerException naming the first
 * absent id. Fields are final and set once in the private constructor.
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
import com.cyratix.fishing.widget.biz.CustomDialogTitle;
import com.cyratix.fishing.widget.common.CustomClearedInput;
import com.cyratix.fishing.widget.form.FormSubmitBtn;

public final class DialogCustomerChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnRadio;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final LinearLayout customerContainer;

  @NonNull
  public final CustomDialogTitle dialogTitle;

  /**
   * editName and editPhone share the CustomClearedInput type and differ only by id, edit_name
   * versus edit_phone.
   */
  @NonNull
  public final CustomClearedInput editName;

  @NonNull
  public final CustomClearedInput editPhone;

  private DialogCustomerChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnRadio, @NonNull FormSubmitBtn btnSubmit,
      @NonNull LinearLayout customerContainer, @NonNull CustomDialogTitle dialogTitle,
      @NonNull CustomClearedInput editName, @NonNull CustomClearedInput editPhone) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.btnSubmit = btnSubmit;
    this.customerContainer = customerContainer;
    this.dialogTitle = dialogTitle;
    this.editName = editName;
    this.editPhone = editPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams while attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_customer_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerChooseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Six lookups run in the order btn_radio, btn_submit, customer_container, dialog_title,
      // edit_name, edit_phone. For example, a layout missing only the two inputs fails on
      // edit_name, since the break leaves id at R.id.edit_name.
      id = R.id.btn_radio;
      LinearLayout btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.customer_container;
      LinearLayout customerContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerContainer == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomDialogTitle dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edit_name;
      CustomClearedInput editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      CustomClearedInput editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // Constructed only once all six children are non-null; the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new DialogCustomerChooseBinding((LinearLayout) rootView, btnRadio, btnSubmit,
          customerContainer, dialogTitle, editName, editPhone);
    }
    // getResourceName expands the saved id into package:id/name form, such as
    // <package>:id/edit_phone, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
