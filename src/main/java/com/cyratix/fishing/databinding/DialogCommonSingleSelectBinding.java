/*
 * Binds the dialog_common_single_select layout, a LinearLayout root with a TextView, a
 * CustomDialogTitle and a second TextView. Callers either inflate, which passes the tree to bind,
 * or bind an existing view directly. bind requires all three ids and throws on the first one it
 * fails to find.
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
import com.cyratix.fishing.widget.biz.CustomDialogTitle;

public final class DialogCommonSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CustomDialogTitle dialogTitle;

  /**
   * A separate TextView found by R.id.dialog_title2, distinct from the CustomDialogTitle held in
   * dialogTitle.
   */
  @NonNull
  public final TextView dialogTitle2;

  private DialogCommonSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSure, @NonNull CustomDialogTitle dialogTitle,
      @NonNull TextView dialogTitle2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.dialogTitle = dialogTitle;
    this.dialogTitle2 = dialogTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's LayoutParams while attaching stays under the flag;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_common_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonSingleSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookup order is btn_sure, dialog_title, dialog_title2; with dialog_title and dialog_title2
      // both absent, the exception names dialog_title.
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

      id = R.id.dialog_title2;
      TextView dialogTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle2 == null) {
        break missingId;
      }

      // The unchecked cast means a non-LinearLayout root throws ClassCastException rather than the
      // missing-view exception.
      return new DialogCommonSingleSelectBinding((LinearLayout) rootView, btnSure, dialogTitle,
          dialogTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
