/*
 * Binds the call work-order row, giving typed access to its decorated background, its left and
 * right buttons and five text views. inflate builds the views and calls bind, which looks up the
 * eight ids in a fixed order inside a labeled block. Each step sets id before its lookup, so when
 * a view is missing the code after the block reports exactly that id. No binding object is created
 * in that case.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
public final class ItemCallWoBinding implements ViewBinding {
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

  @NonNull
  public final TextView txtHandlerPos;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemCallWoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bgDecorate,
      @NonNull FrameLayout btnLeft,
      @NonNull FrameLayout btnRight,
      @NonNull TextView txtContent,
      @NonNull TextView txtHandlerPos,
      @NonNull TextView txtState,
      @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bgDecorate = bgDecorate;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.txtContent = txtContent;
    this.txtHandlerPos = txtHandlerPos;
    this.txtState = txtState;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallWoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallWoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the row is attached by hand next, which
    // throws when attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.item_call_wo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallWoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup and left at the failed one when a break happens; on success
    // its last value is unused.
    int id;
    missingId: {
      // Ids are tried in this order, so with both btnLeft and txt_title missing, the error names
      // btnLeft because the block exits at the first miss.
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

      // The root must be a FrameLayout for this cast; the eight views go to the constructor in
      // field order.
      return new ItemCallWoBinding((FrameLayout) rootView, bgDecorate, btnLeft, btnRight,
          txtContent, txtHandlerPos, txtState, txtTime, txtTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in, for example,
    // id/txt_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
