/*
 * Binds a layout made of a filter ImageView and an included refresh-and-list section, held as
 * IncludeRefreshRecyclerviewBinding. bind looks up btn_filter, then the include's root, then binds
 * the include, and builds the instance only when every step succeeds; otherwise the first missing
 * id becomes a NullPointerException with its resource name.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

// ViewBinding class for fragment_common_wo_filter.xml
public final class FragmentCommonWoFilterBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a FrameLayout.
   */
  private final FrameLayout rootView;

  public final ImageView btnFilter;

  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  private FragmentCommonWoFilterBinding(FrameLayout rootView, ImageView btnFilter,
      IncludeRefreshRecyclerviewBinding includeRefreshRecycler) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.includeRefreshRecycler = includeRefreshRecycler;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonWoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonWoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_wo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonWoFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a missing btn_filter is reported even when the include is also absent.
      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.include_refresh_recycler;
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      // The include's own required views are checked inside this nested bind, which throws on its
      // own if one is missing.
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      return new FragmentCommonWoFilterBinding((FrameLayout) rootView, btnFilter,
          binding_includeRefreshRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
