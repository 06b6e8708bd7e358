/*
 * Gives typed access to the views of the custom_form_item layout, a FrameLayout root holding two
 * TextViews and a PressTextView. Both inflate overloads build the layout and pass its root to
 * bind. Bind looks up each child once and returns a binding that holds them in final fields, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.torravik.common.widget.PressTextView;

public final class CustomFormItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final TextView customValue;

  @NonNull
  public final PressTextView customValueClick;

  private CustomFormItemBinding(@NonNull FrameLayout rootView, @NonNull TextView customTitle,
      @NonNull TextView customValue, @NonNull PressTextView customValueClick) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.customValue = customValue;
    this.customValueClick = customValueClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply the root's layout
    // params. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.custom_form_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the one that failed. Views
    // are checked in the order title, value, click, and only the first absent one is reported.
    missingId: {
      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_value;
      TextView customValue = ViewBindings.findChildViewById(rootView, id);
      if (customValue == null) {
        break missingId;
      }

      id = R.id.custom_value_click;
      PressTextView customValueClick = ViewBindings.findChildViewById(rootView, id);
      if (customValueClick == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other type fails here
      // with a ClassCastException.
      return new CustomFormItemBinding((FrameLayout) rootView, customTitle, customValue,
          customValueClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
