/*
 * Holds the custom_form_multi_input layout's FrameLayout root and its two children, an EditText
 * and a TextView, in final fields. Either inflate overload creates the layout and hands the root
 * to bind. Bind resolves both children or throws a NullPointerException naming the missing id.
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

public final class CustomFormMultiInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText customEdit;

  @NonNull
  public final TextView customTitle;

  private CustomFormMultiInputBinding(@NonNull FrameLayout rootView,
      @NonNull EditText customEdit, @NonNull TextView customTitle) {
    this.rootView = rootView;
    this.customEdit = customEdit;
    this.customTitle = customTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormMultiInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root are not applied
    // until a caller attaches it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormMultiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_form_multi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormMultiInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // custom_edit is checked before custom_title, so if both are absent the exception names
      // custom_edit.
      id = R.id.custom_edit;
      EditText customEdit = ViewBindings.findChildViewById(rootView, id);
      if (customEdit == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      return new CustomFormMultiInputBinding((FrameLayout) rootView, customEdit, customTitle);
    }
    // At this point id still holds the failing lookup's id, and getResourceName turns it into a
    // readable name for the message, for example one ending in id/custom_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
