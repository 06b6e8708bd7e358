/*
 * Wraps one inflated item_wo_proposal_list layout and keeps direct references to its five named
 * child views, so callers reach them without repeated lookups. Both inflate overloads end in bind.
 * bind resolves each id in a fixed order, then either builds the instance or throws for the first
 * view it cannot find. The root must be a LinearLayout, because bind casts it without checking.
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

public final class ItemWoProposalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customItemContainer;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView vJyStatus;

  /**
   * Private, so instances come only from bind, and only after every reference has been found
   * non-null.
   */
  private ItemWoProposalListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customItemContainer, @NonNull TextView txtContent,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull TextView vJyStatus) {
    this.rootView = rootView;
    this.customItemContainer = customItemContainer;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.vJyStatus = vJyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoProposalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing attaches it
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoProposalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps inflate from adding the root, so attaching happens solely through addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wo_proposal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoProposalListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.custom_item_container;
      LinearLayout customItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (customItemContainer == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_jy_status;
      TextView vJyStatus = ViewBindings.findChildViewById(rootView, id);
      if (vJyStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new ItemWoProposalListBinding((LinearLayout) rootView, customItemContainer,
          txtContent, txtTime, txtTitle, vJyStatus);
    }
    // Gives a readable name such as "com.cyratix.fishing:id/txt_time" instead of the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
