/*
 * Wraps the item_seize_info_head layout: a LinearLayout root holding two TextViews, item_date and
 * tv_control_select. Both inflate overloads end in bind, which looks up each child by id and only
 * then calls the private constructor, so every public field is non-null once an instance exists.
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

public final class ItemSeizeInfoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView tvControlSelect;

  private ItemSeizeInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDate, @NonNull TextView tvControlSelect) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.tvControlSelect = tvControlSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeizeInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeizeInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by addView below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_seize_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeizeInfoHeadBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out reports the first absent view. For
    // example, if item_date is found and tv_control_select is not, the message names
    // id/tv_control_select.
    missingId: {
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.tv_control_select;
      TextView tvControlSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemSeizeInfoHeadBinding((LinearLayout) rootView, itemDate, tvControlSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
