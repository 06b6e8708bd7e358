/*
 * Binds the fragment_grid_detail_wo_todo layout: a LinearLayout root wrapping a single
 * include_refresh_recycler that is exposed through IncludeRefreshRecyclerviewBinding, the same
 * shape as the history binding. bind must find that include below the root before anything is
 * built, and otherwise throws with its resource name.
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

public final class FragmentGridDetailWoTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  private FragmentGridDetailWoTodoBinding(@NonNull LinearLayout rootView,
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
  public static FragmentGridDetailWoTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridDetailWoTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grid_detail_wo_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridDetailWoTodoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_refresh_recycler;
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      // The cast to LinearLayout happens last, so a root of another type throws ClassCastException
      // only after the include has been found and bound.
      return new FragmentGridDetailWoTodoBinding((LinearLayout) rootView,
          binding_includeRefreshRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
