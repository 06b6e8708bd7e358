/*
 * Binds the fragment_campany_search layout, a LinearLayout with a DefLoadingView, a RecyclerView
 * and a CustomSearchView, to typed fields. Both inflate overloads build the tree and call bind.
 * bind looks up the three children in order and throws on the first one absent; otherwise it
 * returns a binding whose fields are all non-null.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.CustomSearchView;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentCampanySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here the loading view is a child found by the m_loading_view id, not the root, so a layout
   * without that id fails bind.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSearchView searchView;

  private FragmentCampanySearchBinding(@NonNull LinearLayout rootView,
      @NonNull DefLoadingView mLoadingView, @NonNull RecyclerView recyclerView,
      @NonNull CustomSearchView searchView) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent below only on request; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_campany_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampanySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup; when m_loading_view is absent the block is left at once, and
    // neither recyclerView nor search_view is searched.
    missingId: {
      id = R.id.m_loading_view;
      DefLoadingView mLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingView == null) {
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

      // Only the root is cast; it must be a LinearLayout or a ClassCastException is thrown after
      // all three lookups succeeded.
      return new FragmentCampanySearchBinding((LinearLayout) rootView, mLoadingView, recyclerView,
          searchView);
    }
    // id still holds the failing id; getResourceName turns it into a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
