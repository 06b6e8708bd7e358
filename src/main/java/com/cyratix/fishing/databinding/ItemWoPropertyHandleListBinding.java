/*
 * Binds the item_wo_property_handle_list row, whose LinearLayout root holds a WOListHeadView, four
 * WOListItemView entries and a WOListContainerView. Either inflate overload builds the tree and
 * passes its root to bind, which resolves the six ids in alphabetical order. Construction happens
 * only after every lookup succeeds; the first absent id ends the search with a
 * NullPointerException carrying its resource name. The resulting holder keeps only the final
 * references handed to its private constructor.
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

public final class ItemWoPropertyHandleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WOListItemView txtDesc;

  @NonNull
  public final WOListHeadView txtNum;

  /**
   * txtPeopleCheck and txtPeopleToCheck are distinct required views with ids txt_people_check and
   * txt_people_to_check; bind treats them independently, so both must be present.
   */
  @NonNull
  public final WOListItemView txtPeopleCheck;

  @NonNull
  public final WOListItemView txtPeopleToCheck;

  @NonNull
  public final WOListItemView txtTime;

  @NonNull
  public final WOListContainerView vStateContainer;

  /**
   * Private: instances exist only through bind, so any holder a caller receives has all six views
   * set.
   */
  private ItemWoPropertyHandleListBinding(@NonNull LinearLayout rootView,
      @NonNull WOListItemView txtDesc, @NonNull WOListHeadView txtNum,
      @NonNull WOListItemView txtPeopleCheck, @NonNull WOListItemView txtPeopleToCheck,
      @NonNull WOListItemView txtTime, @NonNull WOListContainerView vStateContainer) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
    this.txtNum = txtNum;
    this.txtPeopleCheck = txtPeopleCheck;
    this.txtPeopleToCheck = txtPeopleToCheck;
    this.txtTime = txtTime;
    this.vStateContainer = vStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoPropertyHandleListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned row is detached and has no parent LayoutParams; callers add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoPropertyHandleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root; the optional parent still lets
    // the root's layout attributes be turned into LayoutParams.
    View root = inflater.inflate(R.layout.item_wo_property_handle_list, parent, false);
    if (attachToParent) {
      // Attaching follows inflation, so parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoPropertyHandleListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.txt_desc;
      // The lookup casts to the declared local type; a view with this id but a different class
      // throws ClassCastException instead of taking the break.
      WOListItemView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_num;
      WOListHeadView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_people_check;
      WOListItemView txtPeopleCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtPeopleCheck == null) {
        break missingId;
      }

      id = R.id.txt_people_to_check;
      WOListItemView txtPeopleToCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtPeopleToCheck == null) {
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

      // The cast requires the layout's root to be a LinearLayout; a different root class fails
      // here even with every child found.
      return new ItemWoPropertyHandleListBinding((LinearLayout) rootView, txtDesc, txtNum,
          txtPeopleCheck, txtPeopleToCheck, txtTime, vStateContainer);
    }
    // For instance, a layout lacking txt_people_to_check passes the first three lookups and then
    // reports txt_people_to_check, since id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
