/*
 * Gives typed access to the views of the dialog_wo_add layout: a LinearLayout root holding two
 * LinearLayout containers, two CustomDialogTitle headers and two RecyclerViews. Both inflate
 * overloads end in bind, and bind can also take a root inflated elsewhere. bind resolves all six
 * children before constructing anything, so a returned binding has every field set. A single
 * absent id aborts the whole bind with an exception.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomDialogTitle;

public final class DialogWoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerProperty;

  @NonNull
  public final LinearLayout containerStart;

  @NonNull
  public final CustomDialogTitle dialogTitleFirst;

  @NonNull
  public final CustomDialogTitle dialogTitleProperty;

  @NonNull
  public final RecyclerView recyclerProperty;

  @NonNull
  public final RecyclerView recyclerStart;

  private DialogWoAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerProperty, @NonNull LinearLayout containerStart,
      @NonNull CustomDialogTitle dialogTitleFirst,
      @NonNull CustomDialogTitle dialogTitleProperty, @NonNull RecyclerView recyclerProperty,
      @NonNull RecyclerView recyclerStart) {
    this.rootView = rootView;
    this.containerProperty = containerProperty;
    this.containerStart = containerStart;
    this.dialogTitleFirst = dialogTitleFirst;
    this.dialogTitleProperty = dialogTitleProperty;
    this.recyclerProperty = recyclerProperty;
    this.recyclerStart = recyclerStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to generate layout params from, so the root's own layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root rather than the
    // parent. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_wo_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWoAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container_property;
      LinearLayout containerProperty = ViewBindings.findChildViewById(rootView, id);
      if (containerProperty == null) {
        break missingId;
      }

      id = R.id.container_start;
      LinearLayout containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }

      id = R.id.dialog_title_first;
      CustomDialogTitle dialogTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleFirst == null) {
        break missingId;
      }

      id = R.id.dialog_title_property;
      CustomDialogTitle dialogTitleProperty = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleProperty == null) {
        break missingId;
      }

      id = R.id.recycler_property;
      RecyclerView recyclerProperty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProperty == null) {
        break missingId;
      }

      id = R.id.recycler_start;
      RecyclerView recyclerStart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogWoAddBinding((LinearLayout) rootView, containerProperty, containerStart,
          dialogTitleFirst, dialogTitleProperty, recyclerProperty, recyclerStart);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into
    // package:type/entry form, so the message ends in, for example, id/recycler_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
