/*
 * Gives typed access to the three views of the fragment_staff_search layout. These are a
 * LinearLayout root holding a RelativeLayout named emptyView, a RecyclerView and a
 * CustomSearchView. bind looks them up by ID in that order and constructs the binding only when
 * all three are found. Otherwise it throws a NullPointerException with the first absent ID's
 * resource name. The inflate overloads only produce the view tree and pass its root to bind.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.CustomSearchView;

public final class FragmentStaffSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSearchView searchView;

  private FragmentStaffSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull RecyclerView recyclerView,
      @NonNull CustomSearchView searchView) {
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
  public static FragmentStaffSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and no attachment leaves adding getRoot() to a hierarchy to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the LinearLayout root, not the parent, is what bind
    // receives. addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_staff_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffSearchBinding bind(@NonNull View rootView) {
    int id;
    // If empty_view is found but recyclerView is not, the break leaves id at R.id.recyclerView,
    // and search_view is never looked up.
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only with all three views present. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new FragmentStaffSearchBinding((LinearLayout) rootView, emptyView, recyclerView,
          searchView);
    }
    // getResourceName gives the readable name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
