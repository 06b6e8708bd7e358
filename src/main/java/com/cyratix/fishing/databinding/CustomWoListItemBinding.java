/*
 * Binds the custom_wo_list_item layout, whose LinearLayout root contains a plain View and two
 * TextViews exposed as public final fields. inflate and bind share one path: inflate produces the
 * view tree and hands it to bind. bind resolves each child by id and either constructs the binding
 * or throws, naming the first absent child.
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

public final class CustomWoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View customLine;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final TextView customValue;

  private CustomWoListItemBinding(@NonNull LinearLayout rootView, @NonNull View customLine,
      @NonNull TextView customTitle, @NonNull TextView customValue) {
    this.rootView = rootView;
    this.customLine = customLine;
    this.customTitle = customTitle;
    this.customValue = customValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build the root's
    // LayoutParams; the explicit addView then attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_wo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWoListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.custom_line;
      // Checked first, so a layout missing both custom_line and a TextView reports custom_line.
      View customLine = ViewBindings.findChildViewById(rootView, id);
      if (customLine == null) {
        break missingId;
      }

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

      return new CustomWoListItemBinding((LinearLayout) rootView, customLine, customTitle,
          customValue);
    }
    // id still holds the value that failed, so getResourceName yields a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
