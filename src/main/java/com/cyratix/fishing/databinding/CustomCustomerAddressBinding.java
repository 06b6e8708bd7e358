/*
 * Binds custom_customer_address: bind checks custom_address, custom_btn_modify and custom_name in
 * that order beneath a LinearLayout root. It returns a binding with the three TextViews or throws
 * a NullPointerException naming the first one missing, so callers can set the name and address
 * text without searching the tree.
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

/**
 * Binds custom_customer_address: the payer's name and phone and the button that changes them.
 */
public final class CustomCustomerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customAddress;

  @NonNull
  public final TextView customBtnModify;

  @NonNull
  public final TextView customName;

  private CustomCustomerAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customAddress, @NonNull TextView customBtnModify,
      @NonNull TextView customName) {
    this.rootView = rootView;
    this.customAddress = customAddress;
    this.customBtnModify = customBtnModify;
    this.customName = customName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate yields the layout root for bind; with attachToParent true the root is
    // added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_customer_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCustomerAddressBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Every lookup reassigns id before searching, so a break carries the failed id to the error
    // below; with custom_btn_modify missing, custom_address is found first and the message names
    // custom_btn_modify.
    missingId: {
      id = R.id.custom_address;
      TextView customAddress = ViewBindings.findChildViewById(rootView, id);
      if (customAddress == null) {
        break missingId;
      }

      id = R.id.custom_btn_modify;
      TextView customBtnModify = ViewBindings.findChildViewById(rootView, id);
      if (customBtnModify == null) {
        break missingId;
      }

      id = R.id.custom_name;
      TextView customName = ViewBindings.findChildViewById(rootView, id);
      if (customName == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new CustomCustomerAddressBinding((LinearLayout) rootView, customAddress,
          customBtnModify, customName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
