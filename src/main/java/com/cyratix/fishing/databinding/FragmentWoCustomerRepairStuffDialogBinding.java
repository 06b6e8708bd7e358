/*
 * Binds the repair-stuff dialog layout to its LinearLayout root and seven children: a confirm
 * TextView, two title views and four input items numbered 01 to 04. The inflate overloads and
 * direct calls to bind all finish in bind. bind finds each child by id in declaration order and
 * throws on the first one absent, so a returned instance has every field set.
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
import com.cyratix.fishing.widget.form.FormInputItem;

public final class FragmentWoCustomerRepairStuffDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CustomDialogTitle dialogTitle;

  @NonNull
  public final TextView dialogTitle2;

  @NonNull
  public final FormInputItem edit01;

  @NonNull
  public final FormInputItem edit02;

  @NonNull
  public final FormInputItem edit03;

  @NonNull
  public final FormInputItem edit04;

  /**
   * Private; bind passes it only views it has already checked against null.
   */
  private FragmentWoCustomerRepairStuffDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSure, @NonNull CustomDialogTitle dialogTitle,
      @NonNull TextView dialogTitle2, @NonNull FormInputItem edit01,
      @NonNull FormInputItem edit02, @NonNull FormInputItem edit03,
      @NonNull FormInputItem edit04) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.dialogTitle = dialogTitle;
    this.dialogTitle2 = dialogTitle2;
    this.edit01 = edit01;
    this.edit02 = edit02;
    this.edit03 = edit03;
    this.edit04 = edit04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoCustomerRepairStuffDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCustomerRepairStuffDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog root; attachToParent true with a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wo_customer_repair_stuff_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants with ViewBindings.findChildViewById; a view with a matching id
   * but a different class fails with ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentWoCustomerRepairStuffDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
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

      id = R.id.dialog_title2;
      TextView dialogTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle2 == null) {
        break missingId;
      }

      // The four inputs are checked in order, so if edit_02 and edit_04 are both missing, only
      // edit_02 is reported.
      id = R.id.edit_01;
      FormInputItem edit01 = ViewBindings.findChildViewById(rootView, id);
      if (edit01 == null) {
        break missingId;
      }

      id = R.id.edit_02;
      FormInputItem edit02 = ViewBindings.findChildViewById(rootView, id);
      if (edit02 == null) {
        break missingId;
      }

      id = R.id.edit_03;
      FormInputItem edit03 = ViewBindings.findChildViewById(rootView, id);
      if (edit03 == null) {
        break missingId;
      }

      id = R.id.edit_04;
      FormInputItem edit04 = ViewBindings.findChildViewById(rootView, id);
      if (edit04 == null) {
        break missingId;
      }

      // Reached only when all seven children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentWoCustomerRepairStuffDialogBinding((LinearLayout) rootView, btnSure,
          dialogTitle, dialogTitle2, edit01, edit02, edit03, edit04);
    }
    // id keeps the id assigned just before the break, and getResourceName turns it into a readable
    // name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
