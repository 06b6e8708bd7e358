/*
 * Binds the item_wo_approve_list layout, a LinearLayout root holding one WOListHeadView, four
 * WOListItemView children and a WOListContainerView. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already inflated root to bind. Either way bind resolves
 * all six ids in a fixed order and returns an instance whose fields are all non-null. If any id is
 * absent under the root, no instance is created and a NullPointerException carries that id's
 * resource name.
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

public final class ItemWoApproveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only field typed WOListHeadView; the other txt fields share the WOListItemView
   * type.
   */
  @NonNull
  public final WOListHeadView txtNum;

  @NonNull
  public final WOListItemView txtPeople;

  @NonNull
  public final WOListItemView txtProject;

  @NonNull
  public final WOListItemView txtTime;

  @NonNull
  public final WOListItemView txtType;

  @NonNull
  public final WOListContainerView vStateContainer;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private ItemWoApproveListBinding(@NonNull LinearLayout rootView, @NonNull WOListHeadView txtNum,
      @NonNull WOListItemView txtPeople, @NonNull WOListItemView txtProject,
      @NonNull WOListItemView txtTime, @NonNull WOListItemView txtType,
      @NonNull WOListContainerView vStateContainer) {
    this.rootView = rootView;
    this.txtNum = txtNum;
    this.txtPeople = txtPeople;
    this.txtProject = txtProject;
    this.txtTime = txtTime;
    this.txtType = txtType;
    this.vStateContainer = vStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoApproveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoApproveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wo_approve_list, parent, false);
    // Callers passing true must also pass a non-null parent, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoApproveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with txt_people and txt_type both
      // absent, the break happens at txt_people, so that name appears in the message.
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

      id = R.id.txt_project;
      WOListItemView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.txt_time;
      WOListItemView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_type;
      WOListItemView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.v_state_container;
      WOListContainerView vStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (vStateContainer == null) {
        break missingId;
      }

      return new ItemWoApproveListBinding((LinearLayout) rootView, txtNum, txtPeople, txtProject,
          txtTime, txtType, vStateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
