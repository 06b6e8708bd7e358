/*
 * Binds one row of the item_wo_property_ec_list layout to typed fields: a WOListHeadView, five
 * WOListItemView entries and a WOListContainerView under a LinearLayout root. inflate creates the
 * row, attaching it only when asked, and bind then resolves the seven children by id in
 * alphabetical order. The first absent id aborts the lookup with a NullPointerException that names
 * it, so a returned holder always carries all seven views. Nothing is cached or shared between
 * instances; each row needs its own binding.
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

public final class ItemWoPropertyEcListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five fields share WOListItemView, so a mix-up of ids in the layout would bind without error
   * and only show as wrong text in the wrong place.
   */
  @NonNull
  public final WOListItemView txtCheckPeople;

  @NonNull
  public final WOListItemView txtCheckTitle;

  /**
   * txtNum is the only WOListHeadView in this row, and callers that treat it like the item views
   * need to account for its different class.
   */
  @NonNull
  public final WOListHeadView txtNum;

  @NonNull
  public final WOListItemView txtProject;

  @NonNull
  public final WOListItemView txtTargetName;

  @NonNull
  public final WOListItemView txtTime;

  @NonNull
  public final WOListContainerView vStateContainer;

  /**
   * The constructor takes eight arguments in lookup order; adding a required view means extending
   * this signature, the field list and a matching lookup in bind together.
   */
  private ItemWoPropertyEcListBinding(@NonNull LinearLayout rootView,
      @NonNull WOListItemView txtCheckPeople, @NonNull WOListItemView txtCheckTitle,
      @NonNull WOListHeadView txtNum, @NonNull WOListItemView txtProject,
      @NonNull WOListItemView txtTargetName, @NonNull WOListItemView txtTime,
      @NonNull WOListContainerView vStateContainer) {
    this.rootView = rootView;
    this.txtCheckPeople = txtCheckPeople;
    this.txtCheckTitle = txtCheckTitle;
    this.txtNum = txtNum;
    this.txtProject = txtProject;
    this.txtTargetName = txtTargetName;
    this.txtTime = txtTime;
    this.vStateContainer = vStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoPropertyEcListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row with no parent and no LayoutParams from one, since LayoutInflater ignores the
    // root's layout_* attributes when given no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoPropertyEcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attachToRoot stays false so the
    // returned view is the row itself, not the parent.
    View root = inflater.inflate(R.layout.item_wo_property_ec_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoPropertyEcListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.txt_check_people;
      // Each lookup searches the descendants of rootView and casts to WOListItemView or the other
      // declared type, so a wrong class throws ClassCastException instead of breaking out.
      WOListItemView txtCheckPeople = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckPeople == null) {
        break missingId;
      }

      id = R.id.txt_check_title;
      WOListItemView txtCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckTitle == null) {
        break missingId;
      }

      id = R.id.txt_num;
      WOListHeadView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_project;
      WOListItemView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.txt_target_name;
      WOListItemView txtTargetName = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetName == null) {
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

      // Reached only after all seven lookups returned non-null, which keeps the @NonNull fields
      // honest.
      return new ItemWoPropertyEcListBinding((LinearLayout) rootView, txtCheckPeople, txtCheckTitle,
          txtNum, txtProject, txtTargetName, txtTime, vStateContainer);
    }
    // With txt_project absent, id holds R.id.txt_project at the break, because the three earlier
    // lookups had succeeded, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
