/*
 * Binds the item_sign_record_list layout: a LinearLayout root holding two WOListItemView rows
 * (txt_address, txt_project), a WOListHeadView (txt_title) and a WOListContainerView
 * (v_state_container). inflate builds the tree from the layout resource and hands it to bind. bind
 * fetches the four children by id, each typed to its widget class, and throws if any is absent, so
 * a constructed instance has all four fields set.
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

public final class ItemSignRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WOListItemView txtAddress;

  @NonNull
  public final WOListItemView txtProject;

  @NonNull
  public final WOListHeadView txtTitle;

  @NonNull
  public final WOListContainerView vStateContainer;

  private ItemSignRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull WOListItemView txtAddress, @NonNull WOListItemView txtProject,
      @NonNull WOListHeadView txtTitle, @NonNull WOListContainerView vStateContainer) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtProject = txtProject;
    this.txtTitle = txtTitle;
    this.vStateContainer = vStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent supply layout params
    // while this method decides on attachment. If the flag is true and the parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sign_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignRecordListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each missing view breaks out, and at that
    // point id identifies the view to report.
    missingId: {
      id = R.id.txt_address;
      WOListItemView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_project;
      WOListItemView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WOListHeadView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_state_container;
      // findChildViewById is generic, so the cast to the variable's type happens at this
      // assignment. A view with this id but a different class throws ClassCastException instead of
      // returning null.
      WOListContainerView vStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (vStateContainer == null) {
        break missingId;
      }

      return new ItemSignRecordListBinding((LinearLayout) rootView, txtAddress, txtProject,
          txtTitle, vStateContainer);
    }
    // getResourceName turns the int id back into "package:id/name" text for the message. For
    // example, if only the container is missing, the text ends in id/v_state_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
