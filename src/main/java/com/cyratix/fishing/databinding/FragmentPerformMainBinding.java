/*
 * Binds the fragment_perform_main layout to typed fields. The layout has a FrameLayout root with a
 * background ImageView, two TextView tabs, a FrameLayout tab container and a LinearLayout main
 * container. inflate creates the tree and passes its root to bind. bind resolves all five views by
 * id in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class FragmentPerformMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgDecorate;

  @NonNull
  public final TextView tabAward;

  /**
   * A FrameLayout of its own, separate from the FrameLayout root, and found by id like the other
   * views.
   */
  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TextView tabRank;

  @NonNull
  public final LinearLayout vMainContainer;

  private FragmentPerformMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgDecorate,
      @NonNull TextView tabAward, @NonNull FrameLayout tabContainer, @NonNull TextView tabRank,
      @NonNull LinearLayout vMainContainer) {
    this.rootView = rootView;
    this.bgDecorate = bgDecorate;
    this.tabAward = tabAward;
    this.tabContainer = tabContainer;
    this.tabRank = tabRank;
    this.vMainContainer = vMainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind gets the layout root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_perform_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, so if bg_decorate and tab_rank are both missing, only
      // bg_decorate is reported.
      id = R.id.bg_decorate;
      ImageView bgDecorate = ViewBindings.findChildViewById(rootView, id);
      if (bgDecorate == null) {
        break missingId;
      }

      id = R.id.tab_award;
      TextView tabAward = ViewBindings.findChildViewById(rootView, id);
      if (tabAward == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_rank;
      TextView tabRank = ViewBindings.findChildViewById(rootView, id);
      if (tabRank == null) {
        break missingId;
      }

      id = R.id.v_main_container;
      LinearLayout vMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vMainContainer == null) {
        break missingId;
      }

      // Reached after every lookup succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentPerformMainBinding((FrameLayout) rootView, bgDecorate, tabAward,
          tabContainer, tabRank, vMainContainer);
    }
    // Resolves the id of the failed lookup into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
