/*
 * Binds the horizontal_layou layout: four TextViews and three plain Views under a LinearLayout
 * root. The inflate overloads inflate the resource and defer to bind. bind finds the seven IDs in
 * a fixed order and either returns a complete binding or throws a NullPointerException naming the
 * first one missing. All fields are final and set once in the private constructor.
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

public final class HorizontalLayouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txLeft1;

  @NonNull
  public final TextView txLeft2;

  @NonNull
  public final TextView txRight1;

  @NonNull
  public final TextView txRight2;

  /**
   * vLeft, vRight and vSpec are typed as plain View, so bind accepts any view class for those IDs,
   * while the tx IDs must resolve to TextViews.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vSpec;

  /**
   * The four TextView parameters sit side by side, so the call in bind must pass them as left1,
   * left2, right1, right2 to land in the matching fields.
   */
  private HorizontalLayouBinding(@NonNull LinearLayout rootView, @NonNull TextView txLeft1,
      @NonNull TextView txLeft2, @NonNull TextView txRight1, @NonNull TextView txRight2,
      @NonNull View vLeft, @NonNull View vRight, @NonNull View vSpec) {
    this.rootView = rootView;
    this.txLeft1 = txLeft1;
    this.txLeft2 = txLeft2;
    this.txRight1 = txRight1;
    this.txRight2 = txRight2;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vSpec = vSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLayouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; because attaching is done by the addView below,
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_layou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLayouBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, leaving id set to the ID that
    // was not found.
    missingId: {
      id = R.id.tx_left1;
      TextView txLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (txLeft1 == null) {
        break missingId;
      }

      id = R.id.tx_left2;
      TextView txLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (txLeft2 == null) {
        break missingId;
      }

      id = R.id.tx_right1;
      TextView txRight1 = ViewBindings.findChildViewById(rootView, id);
      if (txRight1 == null) {
        break missingId;
      }

      id = R.id.tx_right2;
      TextView txRight2 = ViewBindings.findChildViewById(rootView, id);
      if (txRight2 == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // v_spec is the last of seven lookups; reaching the return means all seven were found
      // beneath rootView.
      id = R.id.v_spec;
      View vSpec = ViewBindings.findChildViewById(rootView, id);
      if (vSpec == null) {
        break missingId;
      }

      return new HorizontalLayouBinding((LinearLayout) rootView, txLeft1, txLeft2, txRight1,
          txRight2, vLeft, vRight, vSpec);
    }
    // getResourceName gives the package:id/name form, so a missing tx_right2, for example,
    // produces a message ending in id/tx_right2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
