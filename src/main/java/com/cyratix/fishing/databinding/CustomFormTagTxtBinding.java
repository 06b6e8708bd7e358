/*
 * Binds the custom_form_tag_txt layout: three TextViews (tag, title, text) under a FrameLayout
 * root. The inflate methods create the tree, and bind resolves each TextView by ID in order. The
 * private constructor is reached only when all three are found; otherwise bind throws with the
 * missing ID's name.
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

public final class CustomFormTagTxtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customTag;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final TextView customTxt;

  private CustomFormTagTxtBinding(@NonNull FrameLayout rootView, @NonNull TextView customTag,
      @NonNull TextView customTitle, @NonNull TextView customTxt) {
    this.rootView = rootView;
    this.customTag = customTag;
    this.customTitle = customTitle;
    this.customTxt = customTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormTagTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormTagTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; addView attaches afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_form_tag_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormTagTxtBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as custom_tag, custom_title, custom_txt; the first null result ends the
    // search.
    missingId: {
      id = R.id.custom_tag;
      TextView customTag = ViewBindings.findChildViewById(rootView, id);
      if (customTag == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_txt;
      TextView customTxt = ViewBindings.findChildViewById(rootView, id);
      if (customTxt == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is some other type.
      return new CustomFormTagTxtBinding((FrameLayout) rootView, customTag, customTitle, customTxt);
    }
    // id still holds the ID that failed, so a layout missing only custom_txt produces a message
    // naming custom_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
