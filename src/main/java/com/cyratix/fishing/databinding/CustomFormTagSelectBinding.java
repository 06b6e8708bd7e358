/*
 * Binds the custom_form_tag_select layout: a FrameLayout root holding a Material ChipGroup and a
 * title TextView. inflate builds the views and passes the root to bind. bind looks up the
 * ChipGroup and then the title, and builds the binding only if both are found.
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
import com.google.android.material.chip.ChipGroup;

public final class CustomFormTagSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup customTagContainer;

  @NonNull
  public final TextView customTitle;

  private CustomFormTagSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ChipGroup customTagContainer, @NonNull TextView customTitle) {
    this.rootView = rootView;
    this.customTagContainer = customTagContainer;
    this.customTitle = customTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the parent shapes only the layout params; addView then attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_form_tag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormTagSelectBinding bind(@NonNull View rootView) {
    int id;
    // The ChipGroup is looked up first; a missing ChipGroup is reported even when custom_title is
    // also absent.
    missingId: {
      id = R.id.custom_tag_container;
      ChipGroup customTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTagContainer == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new CustomFormTagSelectBinding((FrameLayout) rootView, customTagContainer,
          customTitle);
    }
    // Example: with the ChipGroup present and custom_title absent, id holds R.id.custom_title, so
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
