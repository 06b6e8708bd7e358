/*
 * Inflates or binds activity_function_list and exposes its one RecyclerView. bind requires a
 * FrameLayout root with the recyclerView id somewhere beneath it, and throws otherwise.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

/**
 * Binds activity_function_list: the list of entry screens.
 */
public final class ActivityFunctionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFunctionListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind receives the layout root, then added by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_function_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionListBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is no longer a FrameLayout.
      return new ActivityFunctionListBinding((FrameLayout) rootView, recyclerView);
    }
    // getResourceName gives the qualified resource name, so the message says which id is missing
    // rather than showing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
