/*
 * Binds item_work_preview_wo, a LinearLayout root holding a card_container LinearLayout and an
 * included title layout. bind finds card_container first, then the view for the include. It wraps
 * that view in its own IncludeWorkPreviewWoTitleBinding, so callers reach the title's children
 * through includeTitle.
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

public final class ItemWorkPreviewWoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * Holds a nested binding for the included layout rather than the include's View.
   */
  @NonNull
  public final IncludeWorkPreviewWoTitleBinding includeTitle;

  private ItemWorkPreviewWoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContainer,
      @NonNull IncludeWorkPreviewWoTitleBinding includeTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPreviewWoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPreviewWoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the root is attached solely by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_preview_wo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPreviewWoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because an include tag's id is applied to the included layout's
      // root, whose type this class does not need.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      // Any exception it throws is not caught and leaves this method.
      IncludeWorkPreviewWoTitleBinding binding_includeTitle = IncludeWorkPreviewWoTitleBinding.bind(includeTitle);

      return new ItemWorkPreviewWoBinding((LinearLayout) rootView, cardContainer,
          binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
