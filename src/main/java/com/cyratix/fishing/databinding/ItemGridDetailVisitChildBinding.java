/*
 * Binds the item_grid_detail_visit_child layout, a ConstraintLayout root with three required
 * TextViews. inflate builds the tree and calls bind. bind checks the three ids in order and either
 * returns a binding with all fields set or throws, naming the first id that is absent.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemGridDetailVisitChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtEvent;

  @NonNull
  public final TextView txtTime;

  private ItemGridDetailVisitChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDesc, @NonNull TextView txtEvent, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
    this.txtEvent = txtEvent;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridDetailVisitChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridDetailVisitChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done afterwards by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_detail_visit_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridDetailVisitChildBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // For example, if txt_desc and txt_event are found but txt_time is not, id is R.id.txt_time
    // when the block is left.
    missingId: {
      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_event;
      TextView txtEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtEvent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type yields ClassCastException
      // only after the three children are confirmed.
      return new ItemGridDetailVisitChildBinding((ConstraintLayout) rootView, txtDesc, txtEvent,
          txtTime);
    }
    // getResourceName gives the full resource name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
