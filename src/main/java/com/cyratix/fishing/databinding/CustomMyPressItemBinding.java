/*
 * Gives typed access to the views of the custom_my_press_item layout: a FrameLayout root with an
 * icon, an arrow image and two text views. inflate always routes through bind, which resolves the
 * four children in a fixed order and builds the binding only when all are present. Each public
 * field is therefore non-null once an instance exists. A missing child ends the lookup early with
 * an exception that names its resource ID.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomMyPressItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView customArrow;

  @NonNull
  public final TextView customDesc;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView customTxt;

  private CustomMyPressItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView customArrow,
      @NonNull TextView customDesc, @NonNull ImageView customIcon, @NonNull TextView customTxt) {
    this.rootView = rootView;
    this.customArrow = customArrow;
    this.customDesc = customDesc;
    this.customIcon = customIcon;
    this.customTxt = customTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMyPressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMyPressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by addView afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_my_press_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMyPressItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.custom_arrow;
      ImageView customArrow = ViewBindings.findChildViewById(rootView, id);
      if (customArrow == null) {
        break missingId;
      }

      id = R.id.custom_desc;
      TextView customDesc = ViewBindings.findChildViewById(rootView, id);
      if (customDesc == null) {
        break missingId;
      }

      id = R.id.custom_icon;
      ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.custom_txt;
      TextView customTxt = ViewBindings.findChildViewById(rootView, id);
      if (customTxt == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a FrameLayout for the cast to
      // hold.
      return new CustomMyPressItemBinding((FrameLayout) rootView, customArrow, customDesc,
          customIcon, customTxt);
    }
    // Only IDs checked so far are reported: with custom_desc missing, custom_icon and custom_txt
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
