/*
 * Holds the inflated item_home_property_wo layout, a FrameLayout root with fourteen typed
 * children. Several child ids are also used in ItemHomePoolBinding, and this layout adds txt_time,
 * v_divider and v_space. Either inflate overload builds the tree and passes it to bind. bind finds
 * each child by id in declaration order and creates the binding only if all fourteen exist;
 * otherwise it throws, naming the first absent one. The root is a FrameLayout here, so getRoot()
 * returns that type.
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

public final class ItemHomePropertyWoBinding implements ViewBinding {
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
   * Like vDivider, this is typed only as View, so bind accepts any view class with the txt_divider
   * id.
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

  /**
   * The cast to Space happens on assignment in bind, so a view with the v_space id but of another
   * class fails there with ClassCastException.
   */
  @NonNull
  public final Space vSpace;

  /**
   * Only bind calls this, and only once all fourteen lookups are non-null. Several neighbouring
   * parameters share a type, so reordering arguments would compile but attach fields to the wrong
   * views.
   */
  private ItemHomePropertyWoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bgDecorate, @NonNull FrameLayout btnLeft, @NonNull FrameLayout btnRight,
      @NonNull TextView txtContent, @NonNull View txtDivider, @NonNull TextView txtHandlerName,
      @NonNull TextView txtHandlerPos, @NonNull TextView txtState, @NonNull TextView txtTime,
      @NonNull TextView txtTitle, @NonNull LinearLayout txtUserContainer,
      @NonNull LinearLayout vActionContainer, @NonNull View vDivider, @NonNull Space vSpace) {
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePropertyWoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePropertyWoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root.
    // Attaching happens separately through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_property_wo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePropertyWoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // For example, if every view through txt_state exists but txt_time is missing, the block exits
    // with id equal to R.id.txt_time. The last four ids are then never looked up.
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

      // The root is cast only after every lookup succeeds, so a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ItemHomePropertyWoBinding((FrameLayout) rootView, bgDecorate, btnLeft, btnRight,
          txtContent, txtDivider, txtHandlerName, txtHandlerPos, txtState, txtTime, txtTitle,
          txtUserContainer, vActionContainer, vDivider, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
