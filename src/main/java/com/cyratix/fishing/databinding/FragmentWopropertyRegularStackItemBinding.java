/*
 * Binds the fragment_woproperty_regular_stack_item layout, a LinearLayout root holding one
 * FormItem with ID form_item, to a typed field. Either inflate overload builds the view tree and
 * passes its root to bind, which looks up the FormItem and creates the instance. Code that already
 * has the inflated view can call bind directly.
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

public final class FragmentWopropertyRegularStackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormItem formItem;

  private FragmentWopropertyRegularStackItemBinding(@NonNull LinearLayout rootView,
      @NonNull FormItem formItem) {
    this.rootView = rootView;
    this.formItem = formItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWopropertyRegularStackItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWopropertyRegularStackItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout parameters that suit it,
    // and attaching is left to the addView below. Passing true for attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_woproperty_regular_stack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWopropertyRegularStackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.form_item;
      FormItem formItem = ViewBindings.findChildViewById(rootView, id);
      if (formItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, even though form_item was found.
      return new FragmentWopropertyRegularStackItemBinding((LinearLayout) rootView, formItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
