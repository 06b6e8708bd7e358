/*
 * Binds the fragment_grid_second_list layout, whose root is cast to LinearLayout, to six views and
 * one nested binding. inflate passes the root to bind, which checks seven ids in order; the
 * included refresh-recycler layout is found as a plain View and passed to
 * IncludeRefreshRecyclerviewBinding.bind before the remaining lookups. The first id not found
 * stops bind with a NullPointerException naming it, and the private constructor is called only
 * after all seven are found.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.DefPressIcon;
import com.lihang.ShadowLayout;

public final class FragmentGridSecondListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The filter and search buttons are typed as ShadowLayout, not as Button or TextView, so callers
   * get ShadowLayout's API on them.
   */
  @NonNull
  public final ShadowLayout btnFilter;

  @NonNull
  public final ShadowLayout btnSearch;

  @NonNull
  public final DefPressIcon btnSearchClose;

  @NonNull
  public final LinearLayout filterResultContainer;

  /**
   * Holds the binding returned for the included layout rather than the included View itself.
   */
  @NonNull
  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtPosition;

  private FragmentGridSecondListBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout btnFilter, @NonNull ShadowLayout btnSearch,
      @NonNull DefPressIcon btnSearchClose, @NonNull LinearLayout filterResultContainer,
      @NonNull IncludeRefreshRecyclerviewBinding includeRefreshRecycler,
      @NonNull TextView txtFilterName, @NonNull TextView txtPosition) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.btnSearchClose = btnSearchClose;
    this.filterResultContainer = filterResultContainer;
    this.includeRefreshRecycler = includeRefreshRecycler;
    this.txtFilterName = txtFilterName;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridSecondListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; addView below attaches it when asked and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_grid_second_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridSecondListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the first missing view; if include_refresh_recycler were absent, the
    // four views before it are found, id is R.id.include_refresh_recycler, and txt_filter_name and
    // txt_position are never searched.
    missingId: {
      id = R.id.btn_filter;
      ShadowLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ShadowLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_close;
      DefPressIcon btnSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClose == null) {
        break missingId;
      }

      id = R.id.filter_result_container;
      LinearLayout filterResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterResultContainer == null) {
        break missingId;
      }

      id = R.id.include_refresh_recycler;
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      // Runs between the lookups, so the nested bind happens before txt_filter_name and
      // txt_position are checked.
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type.
      return new FragmentGridSecondListBinding((LinearLayout) rootView, btnFilter, btnSearch,
          btnSearchClose, filterResultContainer, binding_includeRefreshRecycler, txtFilterName,
          txtPosition);
    }
    // Converts the int id into its resource name so the message names the view, such as
    // "com.cyratix.fishing:id/btn_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
