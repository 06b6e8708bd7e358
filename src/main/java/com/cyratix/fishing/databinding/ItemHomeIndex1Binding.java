/*
 * Holds the inflated item_home_index1 layout, a LinearLayout root, with direct references to its
 * two TextView children so callers need no repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each required child by id and then either creates
 * the binding or throws, naming the first id it could not find.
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

public final class ItemHomeIndex1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAllorder;

  @NonNull
  public final TextView txtIndex1;

  /**
   * Only bind calls this, and only after every child has been found, so no field of a constructed
   * binding is ever null.
   */
  private ItemHomeIndex1Binding(@NonNull LinearLayout rootView, @NonNull TextView txtAllorder,
      @NonNull TextView txtIndex1) {
    this.rootView = rootView;
    this.txtAllorder = txtAllorder;
    this.txtIndex1 = txtIndex1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeIndex1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIndex1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to addView below. attachToParent true with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.item_home_index1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIndex1Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.txt_allorder;
      TextView txtAllorder = ViewBindings.findChildViewById(rootView, id);
      if (txtAllorder == null) {
        break missingId;
      }

      id = R.id.txt_index1;
      TextView txtIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex1 == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view message.
      return new ItemHomeIndex1Binding((LinearLayout) rootView, txtAllorder, txtIndex1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
