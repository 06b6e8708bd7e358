/*
 * Binds the fragment_evaluate_detail layout to typed public fields. The layout has a
 * DefLoadingView root holding a rating bar, a chart container, a list, text fields and an included
 * tab strip. Either inflate method builds the tree and passes it to bind, which looks up each
 * child by id in a fixed order and creates the instance only when all of them are found. The
 * included tab is wrapped in its own IncludeCommonTabSmallBinding, and the root also serves as
 * mLoadingView.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.EchartsWebContainer;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.torravik.common.widget.PressTextView;

public final class FragmentEvaluateDetailBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final PressTextView btnInvite;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the binding for the included tab layout. It is built from the include_tab view by
   * IncludeCommonTabSmallBinding.bind, not stored as a raw view.
   */
  @NonNull
  public final IncludeCommonTabSmallBinding includeTab;

  /**
   * This is the same object as rootView, because the layout root is the loading view.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final LinearLayout nuContainer;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtRange;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final EchartsWebContainer webChart;

  private FragmentEvaluateDetailBinding(@NonNull DefLoadingView rootView,
      @NonNull PressTextView btnInvite, @NonNull Guideline guideline,
      @NonNull IncludeCommonTabSmallBinding includeTab, @NonNull DefLoadingView mLoadingView,
      @NonNull LinearLayout nuContainer, @NonNull AppCompatRatingBar ratingbar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout timeContainer,
      @NonNull TextView txtNum, @NonNull TextView txtPoint, @NonNull TextView txtRange,
      @NonNull TextView txtState, @NonNull TextView txtTitle,
      @NonNull EchartsWebContainer webChart) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.guideline = guideline;
    this.includeTab = includeTab;
    this.mLoadingView = mLoadingView;
    this.nuContainer = nuContainer;
    this.ratingbar = ratingbar;
    this.recyclerView = recyclerView;
    this.timeContainer = timeContainer;
    this.txtNum = txtNum;
    this.txtPoint = txtPoint;
    this.txtRange = txtRange;
    this.txtState = txtState;
    this.txtTitle = txtTitle;
    this.webChart = webChart;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the layout's own top view
    // and never the parent, which is what bind expects. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id holding the first view
    // that was not found. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.btn_invite;
      PressTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.include_tab;
      // The include is checked as a plain View before it is handed to the nested binding. A
      // missing include is therefore reported here under include_tab.
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      IncludeCommonTabSmallBinding binding_includeTab = IncludeCommonTabSmallBinding.bind(includeTab);

      // The cast sits between lookups. A root of the wrong type is reported only when btn_invite,
      // guideline and include_tab were all found; otherwise the missing-view error comes first.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.nu_container;
      LinearLayout nuContainer = ViewBindings.findChildViewById(rootView, id);
      if (nuContainer == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AppCompatRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_range;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.web_chart;
      EchartsWebContainer webChart = ViewBindings.findChildViewById(rootView, id);
      if (webChart == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside mLoadingView, so both fields hold the
      // same view. Every argument was null-checked above, which keeps the @NonNull fields true.
      return new FragmentEvaluateDetailBinding((DefLoadingView) rootView, btnInvite, guideline,
          binding_includeTab, mLoadingView, nuContainer, ratingbar, recyclerView, timeContainer,
          txtNum, txtPoint, txtRange, txtState, txtTitle, webChart);
    }
    // This is reached only through a break. For example, if ratingbar is missing but the four
    // lookups before it succeed, id is R.id.ratingbar, the message carries its resource name, and
    // no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
