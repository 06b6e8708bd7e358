/*
 * Inflates or wraps the item_home_wo4 layout and holds typed references to its FrameLayout root
 * and fourteen child views. Both inflate overloads end in bind, and the constructor is private, so
 * every instance comes from bind after each required view has been found. Callers read the public
 * final fields to fill the row and use getRoot to place the hierarchy in a container. The class
 * keeps no state beyond these references.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemHomeWo4Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to FrameLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bgDecorate;

  @NonNull
  public final FrameLayout btnLeft;

  @NonNull
  public final FrameLayout btnRight;

  @NonNull
  public final TextView txtContent;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View txtDivider;

  @NonNull
  public final TextView txtHandlerName;

  @NonNull
  public final TextView txtHandlerPos;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout txtUserContainer;

  @NonNull
  public final LinearLayout vActionContainer;

  @NonNull
  public final View vDivider;

  @NonNull
  public final Space vSpace;

  /**
   * Private so that instances are built only by bind, once every lookup has returned a non-null
   * view.
   */
  private ItemHomeWo4Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout bgDecorate,
      @NonNull FrameLayout btnLeft, @NonNull FrameLayout btnRight, @NonNull TextView txtContent,
      @NonNull View txtDivider, @NonNull TextView txtHandlerName, @NonNull TextView txtHandlerPos,
      @NonNull TextView txtState, @NonNull TextView txtTime, @NonNull TextView txtTitle,
      @NonNull LinearLayout txtUserContainer, @NonNull LinearLayout vActionContainer,
      @NonNull View vDivider, @NonNull Space vSpace) {
    this.rootView = rootView;
    this.bgDecorate = bgDecorate;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.txtContent = txtContent;
    this.txtDivider = txtDivider;
    this.txtHandlerName = txtHandlerName;
    this.txtHandlerPos = txtHandlerPos;
    this.txtState = txtState;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtUserContainer = txtUserContainer;
    this.vActionContainer = vActionContainer;
    this.vDivider = vDivider;
    this.vSpace = vSpace;
  }

  /**
   * Returns the same object bind received, so adding it to a container moves the inflated
   * hierarchy that the fields point into.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from a container, and the root stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemHomeWo4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root while leaving it
   * detached; attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemHomeWo4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, which is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.item_home_wo4, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after inflation and with the params built
      // above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWo4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the view
    // that was missing; checking stops at the first miss, and only that one is reported.
    missingId: {
      id = R.id.bg_decorate;
      LinearLayout bgDecorate = ViewBindings.findChildViewById(rootView, id);
      if (bgDecorate == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      FrameLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      FrameLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_divider;
      View txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.txt_handler_name;
      TextView txtHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (txtHandlerName == null) {
        break missingId;
      }

      id = R.id.txt_handler_pos;
      TextView txtHandlerPos = ViewBindings.findChildViewById(rootView, id);
      if (txtHandlerPos == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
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

      id = R.id.txt_user_container;
      LinearLayout txtUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtUserContainer == null) {
        break missingId;
      }

      id = R.id.v_action_container;
      LinearLayout vActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vActionContainer == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_space;
      Space vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ItemHomeWo4Binding((FrameLayout) rootView, bgDecorate, btnLeft, btnRight,
          txtContent, txtDivider, txtHandlerName, txtHandlerPos, txtState, txtTime, txtTitle,
          txtUserContainer, vActionContainer, vDivider, vSpace);
    }
    // For example, if txt_state is absent, id still holds R.id.txt_state, and the message carries
    // its full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
