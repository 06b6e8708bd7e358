/*
 * Wraps the custom_customer_multi_input_item layout, holding a FrameLayout root, a TextView and an
 * EditText. It has the same fields and flow as CustomCustomerInputItemBinding for a different
 * layout resource. inflate builds the view tree and bind resolves each child by id, returning an
 * instance only when all are found.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomCustomerMultiInputItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final EditText customValue;

  private CustomCustomerMultiInputItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customTitle, @NonNull EditText customValue) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.customValue = customValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCustomerMultiInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCustomerMultiInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true it is added at the end of
    // parent's children, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_customer_multi_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCustomerMultiInputItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run title first, then value. A missing title throws before the value is looked up,
    // so the message always names the first absent view in that order.
    missingId: {
      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_value;
      EditText customValue = ViewBindings.findChildViewById(rootView, id);
      if (customValue == null) {
        break missingId;
      }

      return new CustomCustomerMultiInputItemBinding((FrameLayout) rootView, customTitle,
          customValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
