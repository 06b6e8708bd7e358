/*
 * Holds the two DefPressIcon views btn_del and btn_edit and the txt_name TextView of the
 * item_customer_manage layout under its LinearLayout root. bind checks the three ids in the order
 * delete, edit, name and stops at the first one not found. Only a complete set reaches the
 * constructor, so all three fields are non-null on any instance.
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
import com.cyratix.fishing.widget.common.DefPressIcon;

public final class ItemCustomerManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefPressIcon btnDel;

  @NonNull
  public final DefPressIcon btnEdit;

  @NonNull
  public final TextView txtName;

  private ItemCustomerManageBinding(@NonNull LinearLayout rootView, @NonNull DefPressIcon btnDel,
      @NonNull DefPressIcon btnEdit, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent while bind still runs before it joins the hierarchy.
    View root = inflater.inflate(R.layout.item_customer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_del;
      // The lookup returns whatever view has this id; if it is not a DefPressIcon the assignment
      // fails with ClassCastException rather than yielding null.
      DefPressIcon btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      DefPressIcon btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemCustomerManageBinding((LinearLayout) rootView, btnDel, btnEdit, txtName);
    }
    // With btn_edit missing, for example, btnDel was found but id already holds R.id.btn_edit, so
    // the message names btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
