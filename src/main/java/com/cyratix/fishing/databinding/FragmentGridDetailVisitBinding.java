/*
 * Binds the fragment_grid_detail_visit layout, whose LinearLayout root holds two included layouts
 * that are exposed as their own binding objects rather than as raw views. bind finds
 * include_refresh_recycler and then include_title below the root, binds each one through its own
 * binding class, and reports the first id that is not found.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class FragmentGridDetailVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under include_refresh_recycler; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  @NonNull
  public final IncludeWorkPreviewWoTitleBinding includeTitle;

  private FragmentGridDetailVisitBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRefreshRecyclerviewBinding includeRefreshRecycler,
      @NonNull IncludeWorkPreviewWoTitleBinding includeTitle) {
    this.rootView = rootView;
    this.includeRefreshRecycler = includeRefreshRecycler;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridDetailVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridDetailVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grid_detail_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridDetailVisitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_refresh_recycler;
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      // The nested bind runs before include_title is looked up, so a view missing inside the
      // included layout raises that class's own exception even when include_title is also absent.
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeWorkPreviewWoTitleBinding binding_includeTitle = IncludeWorkPreviewWoTitleBinding.bind(includeTitle);

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // includes have already been bound.
      return new FragmentGridDetailVisitBinding((LinearLayout) rootView,
          binding_includeRefreshRecycler, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
