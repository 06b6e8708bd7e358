/*
 * Binds the dialog_common_share layout: a LinearLayout root containing two LinearLayouts and a
 * CustomDialogTitle, all stored in final fields. inflate creates the tree and forwards it to bind,
 * which requires each child by id and throws naming the first absent one.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomDialogTitle;

public final class DialogCommonShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnWechat;

  @NonNull
  public final LinearLayout btnWecompany;

  @NonNull
  public final CustomDialogTitle dialogTitle;

  private DialogCommonShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnWechat, @NonNull LinearLayout btnWecompany,
      @NonNull CustomDialogTitle dialogTitle) {
    this.rootView = rootView;
    this.btnWechat = btnWechat;
    this.btnWecompany = btnWecompany;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from the parent while attaching waits for addView; passing attachToParent
    // true with no parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_common_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // btn_wechat is looked up first, then btn_wecompany, then dialog_title; a layout lacking
      // both buttons reports btn_wechat.
      id = R.id.btn_wechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.btn_wecompany;
      LinearLayout btnWecompany = ViewBindings.findChildViewById(rootView, id);
      if (btnWecompany == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomDialogTitle dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // All three children are non-null by this point; the root itself must be a LinearLayout or
      // the cast throws ClassCastException.
      return new DialogCommonShareBinding((LinearLayout) rootView, btnWechat, btnWecompany,
          dialogTitle);
    }
    // getResourceName converts the failing id into package:id/name form, such as
    // <package>:id/dialog_title, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
