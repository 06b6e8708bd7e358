/*
 * Wraps the views of the fragment_award_reuse_rate layout in typed final fields, so callers reach
 * them without their own lookups. Either inflate overload turns the layout into a view tree and
 * passes its root to bind. bind finds each required child by id in a fixed order, stops at the
 * first one absent and throws with that id's resource name. Otherwise it builds the binding
 * through the private constructor. The root is a DefLoadingView and is exposed twice, through
 * getRoot and as mLoadingView.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomAwardBag;
import com.cyratix.fishing.widget.biz.CustomAwardTitle;
import com.cyratix.fishing.widget.biz.RangeMedalView;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentAwardReuseRateBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as DefLoadingView, so callers need no cast
   * to use that type.
   */
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final TextView btnReceiveAll;

  @NonNull
  public final CardView containerBonus;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final LinearLayout llView;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView txtCardDesc;

  @NonNull
  public final TextView txtCardRange;

  @NonNull
  public final TextView txtCardRangeTitle;

  @NonNull
  public final TextView txtCardTitle;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtMedalDes;

  @NonNull
  public final TextView txtReceiveTitle;

  @NonNull
  public final CustomAwardBag vAwardBag;

  @NonNull
  public final RangeMedalView vRangeMedal;

  @NonNull
  public final LinearLayout vReceiveContainer;

  @NonNull
  public final CustomAwardTitle vTitleItem;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once to a
   * non-null view and never changes afterwards.
   */
  private FragmentAwardReuseRateBinding(@NonNull DefLoadingView rootView,
      @NonNull TextView btnReceiveAll, @NonNull CardView containerBonus,
      @NonNull RecyclerView listRecyclerView, @NonNull LinearLayout llView,
      @NonNull DefLoadingView mLoadingView, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioGroup rg, @NonNull TextView txtCardDesc,
      @NonNull TextView txtCardRange, @NonNull TextView txtCardRangeTitle,
      @NonNull TextView txtCardTitle, @NonNull TextView txtGrandTotal,
      @NonNull TextView txtMedalDes, @NonNull TextView txtReceiveTitle,
      @NonNull CustomAwardBag vAwardBag, @NonNull RangeMedalView vRangeMedal,
      @NonNull LinearLayout vReceiveContainer, @NonNull CustomAwardTitle vTitleItem) {
    this.rootView = rootView;
    this.btnReceiveAll = btnReceiveAll;
    this.containerBonus = containerBonus;
    this.listRecyclerView = listRecyclerView;
    this.llView = llView;
    this.mLoadingView = mLoadingView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
    this.txtCardDesc = txtCardDesc;
    this.txtCardRange = txtCardRange;
    this.txtCardRangeTitle = txtCardRangeTitle;
    this.txtCardTitle = txtCardTitle;
    this.txtGrandTotal = txtGrandTotal;
    this.txtMedalDes = txtMedalDes;
    this.txtReceiveTitle = txtReceiveTitle;
    this.vAwardBag = vAwardBag;
    this.vRangeMedal = vRangeMedal;
    this.vReceiveContainer = vReceiveContainer;
    this.vTitleItem = vTitleItem;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root gets no layout params from a container and
   * is not attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentAwardReuseRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardReuseRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from the parent
    // without attaching; the attach is left to addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_award_reuse_rate, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout; each child is searched for below it by id.
   */
  @NonNull
  public static FragmentAwardReuseRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and the break jumps
    // past the return, id still holds the failing id. Example: if btn_receive_all is found but
    // container_bonus is not, id is R.id.container_bonus at the break and later lookups never run.
    missingId: {
      id = R.id.btn_receive_all;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id or the root is not a ViewGroup.
      TextView btnReceiveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveAll == null) {
        break missingId;
      }

      id = R.id.container_bonus;
      CardView containerBonus = ViewBindings.findChildViewById(rootView, id);
      if (containerBonus == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // The root itself serves as the loading view, so it is cast instead of searched for, since a
      // child lookup would skip the root. A root that is not a DefLoadingView throws
      // ClassCastException here, once the first four lookups have succeeded and before the radio
      // buttons are checked.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.txt_card_desc;
      TextView txtCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCardDesc == null) {
        break missingId;
      }

      id = R.id.txt_card_range;
      TextView txtCardRange = ViewBindings.findChildViewById(rootView, id);
      if (txtCardRange == null) {
        break missingId;
      }

      id = R.id.txt_card_range_title;
      TextView txtCardRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCardRangeTitle == null) {
        break missingId;
      }

      id = R.id.txt_card_title;
      TextView txtCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCardTitle == null) {
        break missingId;
      }

      id = R.id.txt_grand_total;
      TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      id = R.id.txt_medal_des;
      TextView txtMedalDes = ViewBindings.findChildViewById(rootView, id);
      if (txtMedalDes == null) {
        break missingId;
      }

      id = R.id.txt_receive_title;
      TextView txtReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiveTitle == null) {
        break missingId;
      }

      id = R.id.v_award_bag;
      CustomAwardBag vAwardBag = ViewBindings.findChildViewById(rootView, id);
      if (vAwardBag == null) {
        break missingId;
      }

      id = R.id.v_range_medal;
      RangeMedalView vRangeMedal = ViewBindings.findChildViewById(rootView, id);
      if (vRangeMedal == null) {
        break missingId;
      }

      id = R.id.v_receive_container;
      LinearLayout vReceiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (vReceiveContainer == null) {
        break missingId;
      }

      id = R.id.v_title_item;
      CustomAwardTitle vTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (vTitleItem == null) {
        break missingId;
      }

      // Reached only after all 19 child lookups found their views; the root is passed twice, as
      // rootView and as mLoadingView.
      return new FragmentAwardReuseRateBinding((DefLoadingView) rootView, btnReceiveAll,
          containerBonus, listRecyclerView, llView, mLoadingView, rb1, rb2, rb3, rg, txtCardDesc,
          txtCardRange, txtCardRangeTitle, txtCardTitle, txtGrandTotal, txtMedalDes, txtReceiveTitle,
          vAwardBag, vRangeMedal, vReceiveContainer, vTitleItem);
    }
    // Turns the failing id into its full resource name, in the form package:id/container_bonus, so
    // the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
