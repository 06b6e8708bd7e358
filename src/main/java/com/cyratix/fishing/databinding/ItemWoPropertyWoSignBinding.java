/*
 * Binds the item_wo_property_wo_sign layout, whose LinearLayout root must contain two FormItem
 * views, to public final fields. inflate builds the tree and passes its root to bind, which looks
 * up t_content and then t_name and constructs the holder only when both are found. If either is
 * absent, bind throws a NullPointerException naming that id.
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
import com.cyratix.fishing.widget.form.FormItem;

public final class ItemWoPropertyWoSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormItem tContent;

  @NonNull
  public final FormItem tName;

  /**
   * Private: only bind creates instances, after both FormItem views have been found.
   */
  private ItemWoPropertyWoSignBinding(@NonNull LinearLayout rootView, @NonNull FormItem tContent,
      @NonNull FormItem tName) {
    this.rootView = rootView;
    this.tContent = tContent;
    this.tName = tName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoPropertyWoSignBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no LayoutParams from one; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoPropertyWoSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root; attaching to parent, if
    // requested, follows by addView.
    View root = inflater.inflate(R.layout.item_wo_property_wo_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoPropertyWoSignBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.t_content;
      // t_content is checked first, so a layout lacking both ids reports t_content.
      FormItem tContent = ViewBindings.findChildViewById(rootView, id);
      if (tContent == null) {
        break missingId;
      }

      id = R.id.t_name;
      FormItem tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root passed in is not a LinearLayout.
      return new ItemWoPropertyWoSignBinding((LinearLayout) rootView, tContent, tName);
    }
    // If only t_name is absent, id holds R.id.t_name and the message ends in id/t_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
