/*
 * Binds the dialog_grid_owner layout to fields: a FrameLayout bound as btnAdd, a CustomDialogTitle
 * and a LinearLayout item container, all inside a LinearLayout root. Callers get an instance by
 * inflating through either inflate overload or by passing an existing root to bind. Both routes
 * converge on bind, which checks each required child before calling the private constructor.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomDialogTitle;

public final class DialogGridOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final CustomDialogTitle dialogTitle;

  @NonNull
  public final LinearLayout itemContainer;

  private DialogGridOwnerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnAdd,
      @NonNull CustomDialogTitle dialogTitle, @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.dialogTitle = dialogTitle;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets its LayoutParams type shape the root's layout attributes; with
    // attachToRoot false the inflater does not add the view.
    View root = inflater.inflate(R.layout.dialog_grid_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridOwnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in id-name order btn_add, dialog_title, item_container, so when several are
      // absent only the first of them is reported.
      id = R.id.btn_add;
      FrameLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomDialogTitle dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; passing any other view
      // type fails with ClassCastException.
      return new DialogGridOwnerBinding((LinearLayout) rootView, btnAdd, dialogTitle,
          itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
