/*
 * Holds typed references to an ExpandableListView and a loading view inside the
 * fragment_wo_staff_select layout, which has a LinearLayout root. Every construction passes
 * through bind, which checks both ids before creating the holder, so its public fields are
 * non-null whenever a caller has one.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentWoStaffSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final DefLoadingView mLoadingView;

  /**
   * Private, so the only instances are those bind creates after every lookup has succeeded.
   */
  private FragmentWoStaffSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandListView, @NonNull DefLoadingView mLoadingView) {
    this.rootView = rootView;
    this.expandListView = expandListView;
    this.mLoadingView = mLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoStaffSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoStaffSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wo_staff_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoStaffSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.expand_list_view;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // An id placed on the root element is never found, and a root that is not a ViewGroup fails
      // every lookup.
      ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      id = R.id.m_loading_view;
      DefLoadingView mLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingView == null) {
        break missingId;
      }

      // The cast is reached only after both lookups succeed; a root of another type makes it throw
      // ClassCastException instead of the missing-view exception.
      return new FragmentWoStaffSelectBinding((LinearLayout) rootView, expandListView, mLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
