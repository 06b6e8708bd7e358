/*
 * Binds the custom_my_dialog layout: a RelativeLayout root holding two button TextViews and a
 * title TextView. inflate builds the views and calls bind, which finds all three by ID in order
 * before the private constructor stores them. If any TextView is missing, bind throws instead of
 * returning a partial binding.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomMyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBt1;

  @NonNull
  public final TextView tvBt2;

  @NonNull
  public final TextView tvTitle;

  private CustomMyDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBt1,
      @NonNull TextView tvBt2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBt1 = tvBt1;
    this.tvBt2 = tvBt2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; addView attaches the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_my_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMyDialogBinding bind(@NonNull View rootView) {
    int id;
    // tv_bt1 and tv_bt2 are checked before tv_title, so a layout missing both tv_bt2 and tv_title
    // reports tv_bt2.
    missingId: {
      id = R.id.tv_bt1;
      TextView tvBt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBt1 == null) {
        break missingId;
      }

      id = R.id.tv_bt2;
      TextView tvBt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBt2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CustomMyDialogBinding((RelativeLayout) rootView, tvBt1, tvBt2, tvTitle);
    }
    // The numeric ID left in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
