/*
 * Binds the form_wo_single_item layout: a FrameLayout root with exactly one required FormItem
 * child, item_form. Either inflate overload funnels into bind, so callers with a ready root can
 * skip inflation and call bind directly.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormItem;

public final class FormWoSingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FormItem itemForm;

  private FormWoSingleItemBinding(@NonNull FrameLayout rootView, @NonNull FormItem itemForm) {
    this.rootView = rootView;
    this.itemForm = itemForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormWoSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormWoSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than the parent. Attaching
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_wo_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormWoSingleItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_form;
      // findChildViewById searches only beneath rootView, so an item_form id placed on the root
      // itself would not be found.
      FormItem itemForm = ViewBindings.findChildViewById(rootView, id);
      if (itemForm == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout fails this cast.
      return new FormWoSingleItemBinding((FrameLayout) rootView, itemForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
