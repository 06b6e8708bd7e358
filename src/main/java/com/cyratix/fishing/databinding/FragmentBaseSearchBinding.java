/*
 * Binds the fragment_base_search layout: a LinearLayout root holding a Space, a RecyclerView and a
 * CustomSearchView. The inflate overloads create the tree and defer to bind. bind checks the three
 * children in order and throws a NullPointerException naming the first missing id, or returns the
 * filled binding.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.CustomSearchView;

public final class FragmentBaseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Space draws nothing, but it is still required: bind fails if the layout lacks empty_view.
   */
  @NonNull
  public final Space emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSearchView searchView;

  private FragmentBaseSearchBinding(@NonNull LinearLayout rootView, @NonNull Space emptyView,
      @NonNull RecyclerView recyclerView, @NonNull CustomSearchView searchView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached by addView only when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are assigned before each lookup so the code after the block can report which one failed;
    // a missing search_view, checked last, is reported only when the first two were found.
    missingId: {
      id = R.id.empty_view;
      Space emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout or the cast throws.
      return new FragmentBaseSearchBinding((LinearLayout) rootView, emptyView, recyclerView,
          searchView);
    }
    // id here is the failing id left by the break, turned into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
