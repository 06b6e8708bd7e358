/*
 * Binds the city ranking layout, whose only required child is an included rank list: bind finds
 * the include's root view by id and hands it to IncludeRankListBinding.bind, so the outer binding
 * exposes the nested binding rather than a raw view. A missing include id ends in a
 * NullPointerException naming that id.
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

// ViewBinding class for fragment_city_rank.xml
public final class FragmentCityRankBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final IncludeRankListBinding includeLayout;

  private FragmentCityRankBinding(FrameLayout rootView, IncludeRankListBinding includeLayout) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent here only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_city_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Any required view missing inside the include is reported by the nested bind, not by this
      // method's error path.
      IncludeRankListBinding binding_includeLayout = IncludeRankListBinding.bind(includeLayout);

      return new FragmentCityRankBinding((FrameLayout) rootView, binding_includeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
