/*
 * Binds the fragment_sign_record layout, a FrameLayout whose only bound child is an included
 * layout. bind finds the include's root view by its ID and delegates to
 * IncludeRefreshRecyclerviewBinding.bind to resolve the views inside it. It then stores that
 * nested binding, so callers reach the inner views through includeRefreshRecycler.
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

public final class FragmentSignRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  private FragmentSignRecordBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeRefreshRecyclerviewBinding includeRefreshRecycler) {
    this.rootView = rootView;
    this.includeRefreshRecycler = includeRefreshRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_refresh_recycler;
      // The included layout is found as a plain View because its own binding class does the typed
      // lookups of its children.
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates directly and never goes through the
      // labelled break and throw below.
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSignRecordBinding((FrameLayout) rootView, binding_includeRefreshRecycler);
    }
    // Only include_refresh_recycler can be reported here, as it is the one ID checked in this
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
