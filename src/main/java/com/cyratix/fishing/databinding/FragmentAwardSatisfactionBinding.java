/*
 * Binds the fragment_award_satisfaction layout, whose root is a NestedScrollView, to eight typed
 * child fields. The inflate overloads build the view tree and hand its root to bind. bind looks up
 * each child by id in declaration order and either returns a filled binding or throws, naming the
 * first id it could not find.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomAwardBag;
import com.cyratix.fishing.widget.biz.CustomAwardTitle;
import com.cyratix.fishing.widget.common.EchartsWebContainer;

public final class FragmentAwardSatisfactionBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView emptyRecycler;

  @NonNull
  public final TextView txtCardTitle;

  @NonNull
  public final TextView txtCardTitleDesc;

  @NonNull
  public final TextView txtSatisfaction;

  @NonNull
  public final TextView txtUp;

  @NonNull
  public final CustomAwardBag vAwardBag;

  @NonNull
  public final EchartsWebContainer vChartWeb;

  @NonNull
  public final CustomAwardTitle vTitleItem;

  /**
   * Called only from bind once all eight views were found, so no field is ever null.
   */
  private FragmentAwardSatisfactionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView emptyRecycler, @NonNull TextView txtCardTitle,
      @NonNull TextView txtCardTitleDesc, @NonNull TextView txtSatisfaction, @NonNull TextView txtUp,
      @NonNull CustomAwardBag vAwardBag, @NonNull EchartsWebContainer vChartWeb,
      @NonNull CustomAwardTitle vTitleItem) {
    this.rootView = rootView;
    this.emptyRecycler = emptyRecycler;
    this.txtCardTitle = txtCardTitle;
    this.txtCardTitleDesc = txtCardTitleDesc;
    this.txtSatisfaction = txtSatisfaction;
    this.txtUp = txtUp;
    this.vAwardBag = vAwardBag;
    this.vChartWeb = vChartWeb;
    this.vTitleItem = vTitleItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardSatisfactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is left to the check below
    // so it happens at most once.
    View root = inflater.inflate(R.layout.fragment_award_satisfaction, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardSatisfactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported: with both txt_up and v_chart_web absent,
    // the break happens at txt_up and only that name appears in the message.
    missingId: {
      id = R.id.empty_recycler;
      // Searches below the root only; it returns null for an absent id and also when rootView is
      // not a ViewGroup.
      RecyclerView emptyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecycler == null) {
        break missingId;
      }

      id = R.id.txt_card_title;
      TextView txtCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCardTitle == null) {
        break missingId;
      }

      id = R.id.txt_card_title_desc;
      TextView txtCardTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCardTitleDesc == null) {
        break missingId;
      }

      id = R.id.txt_satisfaction;
      TextView txtSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (txtSatisfaction == null) {
        break missingId;
      }

      id = R.id.txt_up;
      TextView txtUp = ViewBindings.findChildViewById(rootView, id);
      if (txtUp == null) {
        break missingId;
      }

      id = R.id.v_award_bag;
      CustomAwardBag vAwardBag = ViewBindings.findChildViewById(rootView, id);
      if (vAwardBag == null) {
        break missingId;
      }

      id = R.id.v_chart_web;
      EchartsWebContainer vChartWeb = ViewBindings.findChildViewById(rootView, id);
      if (vChartWeb == null) {
        break missingId;
      }

      id = R.id.v_title_item;
      CustomAwardTitle vTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (vTitleItem == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a NestedScrollView throws
      // ClassCastException here, after every child was found.
      return new FragmentAwardSatisfactionBinding((NestedScrollView) rootView, emptyRecycler,
          txtCardTitle, txtCardTitleDesc, txtSatisfaction, txtUp, vAwardBag, vChartWeb, vTitleItem);
    }
    // Runs only after a break; id then holds the last id assigned, which is the one whose view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
