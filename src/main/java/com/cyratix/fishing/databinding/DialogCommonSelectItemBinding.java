/*
 * Binds the dialog_common_select_item layout, whose ScrollView root contains a CustomDialogTitle,
 * a LinearLayout container, a PressTextView and a TextView. Inflating and binding form one path:
 * inflate builds the tree and calls bind. bind resolves all four children by id and throws on the
 * first one it cannot find. getRoot hands back the ScrollView, not any inner layout.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomDialogTitle;
import com.torravik.common.widget.PressTextView;

public final class DialogCommonSelectItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PressTextView btnReset;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CustomDialogTitle dialogTitle;

  @NonNull
  public final LinearLayout itemContainer;

  private DialogCommonSelectItemBinding(@NonNull ScrollView rootView,
      @NonNull PressTextView btnReset, @NonNull TextView btnSure,
      @NonNull CustomDialogTitle dialogTitle, @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.dialogTitle = dialogTitle;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's LayoutParams without attaching; addView attaches only when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonSelectItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked in the order btn_reset, btn_sure, dialog_title, item_container. If only
      // item_container is absent, the first three lookups succeed and the break leaves id at
      // R.id.item_container.
      id = R.id.btn_reset;
      PressTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomDialogTitle dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here instead of the missing-view
      // exception.
      return new DialogCommonSelectItemBinding((ScrollView) rootView, btnReset, btnSure,
          dialogTitle, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
