/*
 * Wraps the custom_form_image_item layout, holding a FrameLayout root, a RecyclerView and a
 * TextView. bind checks that both children exist before constructing the binding. Nothing here
 * sets an adapter or layout manager on the RecyclerView; the binding only locates the views.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomFormImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView customRecycler;

  @NonNull
  public final TextView customTitle;

  private CustomFormImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView customRecycler, @NonNull TextView customTitle) {
    this.rootView = rootView;
    this.customRecycler = customRecycler;
    this.customTitle = customTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_form_image_item, parent, false);
    // With attachToParent true the root is appended to parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The RecyclerView is looked up first. If it is missing, the title is never checked and id
    // names custom_recycler in the exception.
    missingId: {
      id = R.id.custom_recycler;
      RecyclerView customRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customRecycler == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      // Both children exist here, but the cast still requires the layout's root to be a
      // FrameLayout.
      return new CustomFormImageItemBinding((FrameLayout) rootView, customRecycler, customTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
