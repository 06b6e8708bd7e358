/*
 * Binds the item_grid_detail_visit layout: a LinearLayout root holding a child container, a number
 * TextView and an included layout. bind finds the included layout's root as a plain View and wraps
 * it with IncludeWorkPreviewWoTitleBinding.bind. Callers therefore reach the included views
 * through includeTitle, not through fields of this class.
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

public final class ItemGridDetailVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childContainer;

  /**
   * Holds the nested binding for the included layout, not the included View itself.
   */
  @NonNull
  public final IncludeWorkPreviewWoTitleBinding includeTitle;

  @NonNull
  public final TextView txtNum;

  private ItemGridDetailVisitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childContainer,
      @NonNull IncludeWorkPreviewWoTitleBinding includeTitle, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.includeTitle = includeTitle;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridDetailVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridDetailVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards with addView when requested; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_detail_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridDetailVisitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.child_container;
      LinearLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before txt_num is looked up, so whatever it does about its own views
      // happens before this class checks txt_num.
      IncludeWorkPreviewWoTitleBinding binding_includeTitle = IncludeWorkPreviewWoTitleBinding.bind(includeTitle);

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only on success; another root type throws
      // ClassCastException.
      return new ItemGridDetailVisitBinding((LinearLayout) rootView, childContainer,
          binding_includeTitle, txtNum);
    }
    // id holds the last id searched, so include_title is reported when the included root itself is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
