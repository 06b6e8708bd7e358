/*
 * Gives typed access to the three TextViews of the item_wo_org_staff layout. Either inflate
 * overload builds the view tree and hands its root to bind, which looks each child up by id and
 * wraps the children, with the root, in an immutable holder. bind can also be called alone on a
 * tree inflated elsewhere, provided that tree's root is a FrameLayout and carries all three ids.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemWoOrgStaffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPendingCount;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * Private, so every instance comes out of bind after all three children were found; callers
   * never see a partly filled holder.
   */
  private ItemWoOrgStaffBinding(@NonNull FrameLayout rootView, @NonNull TextView txtName,
      @NonNull TextView txtPendingCount, @NonNull TextView txtSubTitle) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtPendingCount = txtPendingCount;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoOrgStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_* attributes, so the returned
    // FrameLayout has no LayoutParams until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoOrgStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // bind needs; attaching, when asked, happens afterwards by addView.
    View root = inflater.inflate(R.layout.item_wo_org_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoOrgStaffBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.txt_name;
      // If this lookup succeeds but txt_pending_count is absent, id still holds
      // R.id.txt_pending_count at the break, so the message names that view and not txt_name.
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_pending_count;
      TextView txtPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingCount == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root of another type, for
      // example a tree built from a different layout.
      return new ItemWoOrgStaffBinding((FrameLayout) rootView, txtName, txtPendingCount,
          txtSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
