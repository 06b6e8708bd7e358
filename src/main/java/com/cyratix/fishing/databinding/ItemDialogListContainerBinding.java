/*
 * Exposes the item_dialog_list_container layout: a LinearLayout holding the list_title TextView
 * and the recycler_grid RecyclerView. The binding only holds the views; nothing here sets a layout
 * manager or adapter on recyclerGrid. bind fails if either id cannot be found.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemDialogListContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  /**
   * Non-null once bound, but it shows nothing until a caller gives it a layout manager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView recyclerGrid;

  private ItemDialogListContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listTitle, @NonNull RecyclerView recyclerGrid) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.recyclerGrid = recyclerGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false in every case and handled below, so the same bind call serves both
    // attached and detached results.
    View root = inflater.inflate(R.layout.item_dialog_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogListContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.recycler_grid;
      // Reached only when list_title was found; a missing recycler_grid breaks out with id set to
      // R.id.recycler_grid.
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      return new ItemDialogListContainerBinding((LinearLayout) rootView, listTitle, recyclerGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
