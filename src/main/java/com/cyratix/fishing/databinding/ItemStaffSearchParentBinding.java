/*
 * Binds the item_staff_search_parent layout. Its LinearLayout root holds two ImageViews (iv,
 * iv_selected), a nested LinearLayout (ll_selected), a RecyclerView (rc_child) and three TextViews
 * (tv_name, tv_text1, tv_text2). inflate creates the tree, and bind resolves all seven children
 * before constructing, so code using the public fields needs no null checks. Nothing here sets an
 * adapter or layout manager on rc_child; the binding only exposes it.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemStaffSearchParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelected;

  /**
   * A LinearLayout found by id among the root's descendants, separate from rootView, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final RecyclerView rcChild;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  private ItemStaffSearchParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llSelected,
      @NonNull RecyclerView rcChild, @NonNull TextView tvName, @NonNull TextView tvText1,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivSelected = ivSelected;
    this.llSelected = llSelected;
    this.rcChild = rcChild;
    this.tvName = tvName;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffSearchParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffSearchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_staff_search_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffSearchParentBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups follow declaration order and the first null wins. For example, if rc_child
    // is missing, the message names id/rc_child and tv_name, tv_text1 and tv_text2 are never
    // searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_selected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.rc_child;
      RecyclerView rcChild = ViewBindings.findChildViewById(rootView, id);
      if (rcChild == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The tv_text1 and tv_text2 ids also appear in ItemStaffSearchChildBinding. The search here
      // covers only descendants of this rootView, so only views under this root can match.
      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root element; any other type throws ClassCastException.
      return new ItemStaffSearchParentBinding((LinearLayout) rootView, iv, ivSelected, llSelected,
          rcChild, tvName, tvText1, tvText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
