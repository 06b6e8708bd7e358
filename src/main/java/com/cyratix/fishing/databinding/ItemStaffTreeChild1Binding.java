/*
 * Binds the item_staff_tree_child1 layout: a FrameLayout root containing txt_title, the v_arrow
 * image inside v_arrow_container, a v_divider view and a v_txt_container LinearLayout. inflate
 * creates the views and passes the root to bind, which resolves all five children in order. Any
 * absent child aborts binding with an exception naming its id, so a returned instance always holds
 * every view.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemStaffTreeChild1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView vArrow;

  /**
   * A FrameLayout found by id below the root; it is distinct from rootView even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout vArrowContainer;

  @NonNull
  public final View vDivider;

  @NonNull
  public final LinearLayout vTxtContainer;

  private ItemStaffTreeChild1Binding(@NonNull FrameLayout rootView, @NonNull TextView txtTitle,
      @NonNull ImageView vArrow, @NonNull FrameLayout vArrowContainer, @NonNull View vDivider,
      @NonNull LinearLayout vTxtContainer) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.vArrow = vArrow;
    this.vArrowContainer = vArrowContainer;
    this.vDivider = vDivider;
    this.vTxtContainer = vTxtContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffTreeChild1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffTreeChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and the later addView attaches it only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_staff_tree_child1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffTreeChild1Binding bind(@NonNull View rootView) {
    int id;
    // Order is title, arrow, arrow container, divider, text container. For example, if v_arrow is
    // found but v_arrow_container is missing, the error names id/v_arrow_container and the last
    // two lookups are skipped.
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_arrow;
      ImageView vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      id = R.id.v_arrow_container;
      FrameLayout vArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (vArrowContainer == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as plain View, so any widget class with this id passes; only absence fails.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_txt_container;
      LinearLayout vTxtContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTxtContainer == null) {
        break missingId;
      }

      // The root element must be a FrameLayout for this cast, matching the type getRoot returns.
      return new ItemStaffTreeChild1Binding((FrameLayout) rootView, txtTitle, vArrow, vArrowContainer, vDivider, vTxtContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
