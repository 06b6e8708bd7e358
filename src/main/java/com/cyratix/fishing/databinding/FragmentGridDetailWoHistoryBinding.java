/*
 * Binds the fragment_grid_detail_wo_history layout, a LinearLayout root holding one included
 * refresh-and-list layout that is exposed as an IncludeRefreshRecyclerviewBinding. inflate creates
 * the tree, and bind finds include_refresh_recycler below the root and binds it, or throws with
 * the resource name of the id if it is absent.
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

public final class FragmentGridDetailWoHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  private FragmentGridDetailWoHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRefreshRecyclerviewBinding includeRefreshRecycler) {
    this.rootView = rootView;
    this.includeRefreshRecycler = includeRefreshRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridDetailWoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridDetailWoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root. The optional add to
    // parent follows, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_grid_detail_wo_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridDetailWoHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_refresh_recycler;
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      // Views missing inside the included layout are reported by the nested bind under their own
      // ids, not through the label below.
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      return new FragmentGridDetailWoHistoryBinding((LinearLayout) rootView,
          binding_includeRefreshRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
