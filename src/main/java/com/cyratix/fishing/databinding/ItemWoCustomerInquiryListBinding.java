/*
 * Holds typed references into the item_wo_customer_inquiry_list layout: a LinearLayout root with
 * txt_build, txt_num, txt_people, txt_time and v_state_container below it. The static inflate
 * overloads create the view tree and delegate to bind, which is also the entry point when a view
 * already exists. bind checks the five ids one by one and only builds the binding when all are
 * present.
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
import com.cyratix.fishing.widget.wo.WOListContainerView;
import com.cyratix.fishing.widget.wo.WOListHeadView;
import com.cyratix.fishing.widget.wo.WOListItemView;

public final class ItemWoCustomerInquiryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WOListItemView txtBuild;

  @NonNull
  public final WOListHeadView txtNum;

  @NonNull
  public final WOListItemView txtPeople;

  @NonNull
  public final WOListItemView txtTime;

  @NonNull
  public final WOListContainerView vStateContainer;

  private ItemWoCustomerInquiryListBinding(@NonNull LinearLayout rootView,
      @NonNull WOListItemView txtBuild, @NonNull WOListHeadView txtNum,
      @NonNull WOListItemView txtPeople, @NonNull WOListItemView txtTime,
      @NonNull WOListContainerView vStateContainer) {
    this.rootView = rootView;
    this.txtBuild = txtBuild;
    this.txtNum = txtNum;
    this.txtPeople = txtPeople;
    this.txtTime = txtTime;
    this.vStateContainer = vStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoCustomerInquiryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoCustomerInquiryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument, even when attachToParent is false, lets the inflater build LayoutParams
    // matching the parent type from the root's layout attributes.
    View root = inflater.inflate(R.layout.item_wo_customer_inquiry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoCustomerInquiryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so an id placed on the
      // root element would not be found here.
      id = R.id.txt_build;
      WOListItemView txtBuild = ViewBindings.findChildViewById(rootView, id);
      if (txtBuild == null) {
        break missingId;
      }

      id = R.id.txt_num;
      WOListHeadView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_people;
      WOListItemView txtPeople = ViewBindings.findChildViewById(rootView, id);
      if (txtPeople == null) {
        break missingId;
      }

      id = R.id.txt_time;
      WOListItemView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.v_state_container;
      WOListContainerView vStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (vStateContainer == null) {
        break missingId;
      }

      return new ItemWoCustomerInquiryListBinding((LinearLayout) rootView, txtBuild, txtNum,
          txtPeople, txtTime, vStateContainer);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // package:type/entry string, such as one ending in id/txt_time, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
