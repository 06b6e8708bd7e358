/*
 * Gives typed access to the item_evaluate_waiting layout: a FrameLayout root holding a
 * PressTextView, five TextViews and a LinearLayout container. inflate loads the layout and passes
 * the root to bind, which resolves seven ids in a fixed order, from btn_share through
 * txt_user_container. The first id that cannot be found is reported by resource name in a
 * NullPointerException. A binding therefore exists only when all seven views are present, and
 * every public field is then non-null.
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
import com.torravik.common.widget.PressTextView;

public final class ItemEvaluateWaitingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressTextView btnShare;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtHandlerName;

  @NonNull
  public final TextView txtHandlerPos;

  /**
   * Typed as LinearLayout, unlike the TextView fields around it; bind fails if the view with this
   * id is of another type.
   */
  @NonNull
  public final LinearLayout txtUserContainer;

  private ItemEvaluateWaitingBinding(@NonNull FrameLayout rootView,
      @NonNull PressTextView btnShare, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txtHandlerName, @NonNull TextView txtHandlerPos,
      @NonNull LinearLayout txtUserContainer) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtHandlerName = txtHandlerName;
    this.txtHandlerPos = txtHandlerPos;
    this.txtUserContainer = txtUserContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, so layout params from the root's XML attributes are
    // not applied until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind works on the returned root itself; passing attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_evaluate_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateWaitingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_share;
      PressTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so if txt3 is absent after txt1 and txt2 were
      // found, the break leaves id equal to R.id.txt3.
      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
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

      id = R.id.txt_user_container;
      LinearLayout txtUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtUserContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast assumes the layout starts with
      // a FrameLayout.
      return new ItemEvaluateWaitingBinding((FrameLayout) rootView, btnShare, txt1, txt2, txt3,
          txtHandlerName, txtHandlerPos, txtUserContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
