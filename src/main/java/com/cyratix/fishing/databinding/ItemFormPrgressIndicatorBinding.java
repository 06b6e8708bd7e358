/*
 * Maps the item_form_prgress_indicator layout, rooted in a LinearLayout, to typed fields: four
 * TextViews, one ImageView and two nested LinearLayouts. inflate builds the tree and forwards it
 * to bind. bind checks seven ids in order and either returns a fully populated binding or throws,
 * naming the first id not found. getRoot returns the root already narrowed to LinearLayout, so
 * callers need no cast.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemFormPrgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final ImageView vIndicator;

  @NonNull
  public final LinearLayout vLine;

  @NonNull
  public final LinearLayout vLineTop;

  private ItemFormPrgressIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDesc, @NonNull TextView txtName, @NonNull TextView txtState,
      @NonNull TextView txtTime, @NonNull ImageView vIndicator, @NonNull LinearLayout vLine,
      @NonNull LinearLayout vLineTop) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtState = txtState;
    this.txtTime = txtTime;
    this.vIndicator = vIndicator;
    this.vLine = vLine;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormPrgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent, so no layout params from a container are
    // generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormPrgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate addView
    // step, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_form_prgress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormPrgressIndicatorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. For example, if
    // the first four lookups succeed and v_indicator is absent, id is R.id.v_indicator when the
    // throw runs.
    missingId: {
      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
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

      id = R.id.v_indicator;
      ImageView vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.v_line;
      LinearLayout vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      LinearLayout vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // All seven children have been confirmed by this point. The cast to LinearLayout is the last
      // check and throws ClassCastException for any other root type.
      return new ItemFormPrgressIndicatorBinding((LinearLayout) rootView, txtDesc, txtName,
          txtState, txtTime, vIndicator, vLine, vLineTop);
    }
    // getResourceName converts the id to its full name for the message, and throws
    // Resources.NotFoundException if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
