/*
 * Wraps the custom_dialog_title layout, holding a FrameLayout root and three child views: a
 * LinearLayout, an ImageView and a TextView. Callers inflate through either overload or pass an
 * existing view to bind, which resolves all three children by id before building the instance.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomDialogTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout customBtnBack;

  @NonNull
  public final ImageView customBtnClose;

  @NonNull
  public final TextView customTitle1;

  private CustomDialogTitleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout customBtnBack, @NonNull ImageView customBtnClose,
      @NonNull TextView customTitle1) {
    this.rootView = rootView;
    this.customBtnBack = customBtnBack;
    this.customBtnClose = customBtnClose;
    this.customTitle1 = customTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_title, parent, false);
    // attachToParent true requires a non-null parent. The root is appended after any existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups run in the order back, close, title. If the first two succeed and
    // custom_title_1 is missing, id holds R.id.custom_title_1 when control leaves the block, and
    // that is the name reported.
    missingId: {
      id = R.id.custom_btn_back;
      LinearLayout customBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (customBtnBack == null) {
        break missingId;
      }

      id = R.id.custom_btn_close;
      ImageView customBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (customBtnClose == null) {
        break missingId;
      }

      id = R.id.custom_title_1;
      TextView customTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (customTitle1 == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a FrameLayout. A different root type throws
      // ClassCastException even after all three children were found.
      return new CustomDialogTitleBinding((FrameLayout) rootView, customBtnBack, customBtnClose,
          customTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
