/*
 * Wraps the item_seize_info_selected layout, whose ConstraintLayout root holds the txt_price and
 * txt_title TextViews and the v_check ImageView. Callers either inflate, which creates the view
 * tree and passes it to bind, or call bind on a view they already have. bind resolves the three
 * children in a fixed order and constructs the object only after all are found, so the public
 * fields are never null.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemSeizeInfoSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView vCheck;

  private ItemSeizeInfoSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtPrice, @NonNull TextView txtTitle, @NonNull ImageView vCheck) {
    this.rootView = rootView;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeizeInfoSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeizeInfoSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seize_info_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeizeInfoSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run price, title, check, and the first null exits the block with id still naming
    // that view. For example, if txt_price is present and txt_title is absent, the message is
    // "Missing required view with ID: <package>:id/txt_title" and v_check is never looked up.
    missingId: {
      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_check;
      ImageView vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout matches the type getRoot returns; a different root
      // element throws ClassCastException.
      return new ItemSeizeInfoSelectedBinding((ConstraintLayout) rootView, txtPrice, txtTitle,
          vCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
