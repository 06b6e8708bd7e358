/*
 * Binds the item_wo_property_regular_list row, a LinearLayout holding two WOListItemView entries,
 * a WOListHeadView and a WOListContainerView. inflate creates the tree and optionally attaches it,
 * then delegates to bind, which finds the four children by id and wraps them in an immutable
 * holder. Any absent id stops the lookup and throws a NullPointerException naming it, so callers
 * never get a holder with a null field.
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

public final class ItemWoPropertyRegularListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here txtNum is a WOListItemView and the head view is txtTitle, the reverse of the list
   * bindings where txtNum is the WOListHeadView; code shared across those rows cannot rely on one
   * field type.
   */
  @NonNull
  public final WOListItemView txtNum;

  @NonNull
  public final WOListItemView txtTime;

  @NonNull
  public final WOListHeadView txtTitle;

  @NonNull
  public final WOListContainerView vStateContainer;

  /**
   * Parameters follow the lookup order in bind, alphabetical by id, so a new required view has to
   * be added here, in the fields and in bind together.
   */
  private ItemWoPropertyRegularListBinding(@NonNull LinearLayout rootView,
      @NonNull WOListItemView txtNum, @NonNull WOListItemView txtTime,
      @NonNull WOListHeadView txtTitle, @NonNull WOListContainerView vStateContainer) {
    this.rootView = rootView;
    this.txtNum = txtNum;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.vStateContainer = vStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoPropertyRegularListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored and the returned LinearLayout
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoPropertyRegularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root and not the parent, which the cast in
    // bind relies on.
    View root = inflater.inflate(R.layout.item_wo_property_regular_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoPropertyRegularListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.txt_num;
      // The lookup casts to WOListItemView; a view with this id of another class throws
      // ClassCastException before the null check is reached.
      WOListItemView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_time;
      WOListItemView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WOListHeadView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_state_container;
      WOListContainerView vStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (vStateContainer == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null views.
      return new ItemWoPropertyRegularListBinding((LinearLayout) rootView, txtNum, txtTime,
          txtTitle, vStateContainer);
    }
    // With v_state_container absent, the three earlier lookups succeed, id keeps
    // R.id.v_state_container, and the message ends in id/v_state_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
