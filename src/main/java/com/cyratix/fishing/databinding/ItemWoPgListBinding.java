/*
 * Binds the item_wo_pg_list row, a LinearLayout holding one WOListHeadView, three WOListItemView
 * entries and a WOListContainerView, to public final fields. Control runs from either inflate
 * overload into bind, which resolves the five children in the order of its lookups and builds the
 * holder only once all are present. If any is absent, bind throws before an instance exists. The
 * holder stores nothing besides the references fixed at construction.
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

public final class ItemWoPgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WOListItemView txtDesc;

  @NonNull
  public final WOListHeadView txtNum;

  /**
   * txtDesc, txtPeople and txtTime share one class, so only their ids tell them apart; bind cannot
   * notice if two of those ids are swapped in the layout.
   */
  @NonNull
  public final WOListItemView txtPeople;

  @NonNull
  public final WOListItemView txtTime;

  @NonNull
  public final WOListContainerView vStateContainer;

  private ItemWoPgListBinding(@NonNull LinearLayout rootView, @NonNull WOListItemView txtDesc,
      @NonNull WOListHeadView txtNum, @NonNull WOListItemView txtPeople,
      @NonNull WOListItemView txtTime, @NonNull WOListContainerView vStateContainer) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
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
  public static ItemWoPgListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and carries no parent LayoutParams; the caller has to add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoPgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_* attributes become LayoutParams suited to it,
    // while the false flag keeps the row unattached for callers that add it later.
    View root = inflater.inflate(R.layout.item_wo_pg_list, parent, false);
    if (attachToParent) {
      // Attaching comes after inflation, so parent has to be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoPgListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.txt_desc;
      // The generic lookup casts to the declared local type; a view with this id but another class
      // fails with ClassCastException instead of taking the break path.
      WOListItemView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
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

      // Reaching this line means every one of the five ids resolved, so the constructor receives
      // only non-null views.
      return new ItemWoPgListBinding((LinearLayout) rootView, txtDesc, txtNum, txtPeople, txtTime,
          vStateContainer);
    }
    // id holds whichever lookup failed; a layout lacking v_state_container reports that id even
    // though the first four lookups had succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
