/*
 * Inflates or wraps the item_house_choose_building layout and binds its FrameLayout root to three
 * child views: a plain View, a title TextView and a ConstraintLayout. Both inflate overloads call
 * bind. bind finds each ID under the root and returns a binding only if all are present; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemHouseChooseBuildingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View decorate;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout txtContainer;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private ItemHouseChooseBuildingBinding(@NonNull FrameLayout rootView, @NonNull View decorate,
      @NonNull TextView title, @NonNull ConstraintLayout txtContainer) {
    this.rootView = rootView;
    this.decorate = decorate;
    this.title = title;
    this.txtContainer = txtContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseChooseBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemHouseChooseBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs for the
    // FrameLayout cast.
    View root = inflater.inflate(R.layout.item_house_choose_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseChooseBuildingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the view that was missing; for
    // example, a missing title leaves id at R.id.title.
    missingId: {
      id = R.id.decorate;
      View decorate = ViewBindings.findChildViewById(rootView, id);
      if (decorate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_container;
      ConstraintLayout txtContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout and throws ClassCastException
      // otherwise.
      return new ItemHouseChooseBuildingBinding((FrameLayout) rootView, decorate, title,
          txtContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
