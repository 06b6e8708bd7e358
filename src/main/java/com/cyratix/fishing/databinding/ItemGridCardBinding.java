/*
 * Binds the item_grid_card layout, whose root is an AndroidX CardView, to nine typed child fields:
 * seven TextViews and two LinearLayouts. Either inflate overload produces the view tree and calls
 * bind. bind searches for each child id in a fixed order and builds the binding only when all nine
 * exist. A missing child ends binding with a NullPointerException naming that id, and the CardView
 * root itself is reached through getRoot.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemGridCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView txtCenter;

  @NonNull
  public final TextView txtNum1;

  @NonNull
  public final TextView txtNum2;

  @NonNull
  public final TextView txtNum3;

  @NonNull
  public final TextView txtNum4;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout vDecorate;

  private ItemGridCardBinding(@NonNull CardView rootView, @NonNull LinearLayout leftContainer,
      @NonNull TextView txtCenter, @NonNull TextView txtNum1, @NonNull TextView txtNum2,
      @NonNull TextView txtNum3, @NonNull TextView txtNum4, @NonNull TextView txtState,
      @NonNull TextView txtTitle, @NonNull LinearLayout vDecorate) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.txtCenter = txtCenter;
    this.txtNum1 = txtNum1;
    this.txtNum2 = txtNum2;
    this.txtNum3 = txtNum3;
    this.txtNum4 = txtNum4;
    this.txtState = txtState;
    this.txtTitle = txtTitle;
    this.vDecorate = vDecorate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout_ attributes are not
    // turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater and handled by addView, so attaching and binding
    // use the same inflated root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Nine lookups run in declaration order, and id is rewritten before each one, so after a break
    // it identifies exactly the view that was not found. For example, txt_num1 present but
    // txt_num2 absent leaves id equal to R.id.txt_num2.
    missingId: {
      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.txt_center;
      TextView txtCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtCenter == null) {
        break missingId;
      }

      id = R.id.txt_num1;
      TextView txtNum1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum1 == null) {
        break missingId;
      }

      id = R.id.txt_num2;
      TextView txtNum2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum2 == null) {
        break missingId;
      }

      id = R.id.txt_num3;
      TextView txtNum3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum3 == null) {
        break missingId;
      }

      id = R.id.txt_num4;
      TextView txtNum4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum4 == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_decorate;
      LinearLayout vDecorate = ViewBindings.findChildViewById(rootView, id);
      if (vDecorate == null) {
        break missingId;
      }

      // The CardView cast happens only on success; a root of another class throws
      // ClassCastException instead of the missing-view message.
      return new ItemGridCardBinding((CardView) rootView, leftContainer, txtCenter, txtNum1, txtNum2,
          txtNum3, txtNum4, txtState, txtTitle, vDecorate);
    }
    // Reachable only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
