/*
 * Gives typed access to the fragment_award_cover_rate layout, whose root is a DefLoadingView. bind
 * finds thirteen child views by id, among them TextViews, a CardView, a RecyclerView and the
 * CustomAwardBag, RangeMedalView and CustomAwardTitle widgets. The root is exposed twice, through
 * getRoot and as mLoadingView. Both inflate overloads finish in bind. bind returns only once every
 * lookup has succeeded; otherwise it throws, naming the first absent id.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentAwardCoverRateBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final TextView btnReceiveAll;

  @NonNull
  public final CardView containerBonus;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final TextView txtCardDesc;

  @NonNull
  public final TextView txtCardRange;

  @NonNull
  public final TextView txtCardRangeTitle;

  @NonNull
  public final TextView txtCardTitle;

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

  private FragmentAwardCoverRateBinding(@NonNull DefLoadingView rootView,
      @NonNull TextView btnReceiveAll, @NonNull CardView containerBonus,
      @NonNull RecyclerView listRecyclerView, @NonNull DefLoadingView mLoadingView,
      @NonNull TextView txtCardDesc, @NonNull TextView txtCardRange,
      @NonNull TextView txtCardRangeTitle, @NonNull TextView txtCardTitle,
      @NonNull TextView txtMedalDes, @NonNull TextView txtReceiveTitle,
      @NonNull CustomAwardBag vAwardBag, @NonNull RangeMedalView vRangeMedal,
      @NonNull LinearLayout vReceiveContainer, @NonNull CustomAwardTitle vTitleItem) {
    this.rootView = rootView;
    this.btnReceiveAll = btnReceiveAll;
    this.containerBonus = containerBonus;
    this.listRecyclerView = listRecyclerView;
    this.mLoadingView = mLoadingView;
    this.txtCardDesc = txtCardDesc;
    this.txtCardRange = txtCardRange;
    this.txtCardRangeTitle = txtCardRangeTitle;
    this.txtCardTitle = txtCardTitle;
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

  @NonNull
  public static FragmentAwardCoverRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated, so whoever adds the root to a
    // container supplies its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardCoverRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the DefLoadingView root that bind expects.
    // Passing the parent still gives that root matching layout params.
    View root = inflater.inflate(R.layout.fragment_award_cover_rate, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardCoverRateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow a fixed order, from btn_receive_all to v_title_item. If txt_card_desc and
    // v_award_bag were both absent, only txt_card_desc would be reported, because the first null
    // ends the block.
    missingId: {
      id = R.id.btn_receive_all;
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

      // findChildViewById looks only below rootView, so the root is taken by cast instead of by
      // lookup. The cast comes after three lookups, so a root of the wrong class throws
      // ClassCastException only if btn_receive_all, container_bonus and listRecyclerView all
      // exist.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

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

      // rootView is cast again for the root field. This repeats the earlier cast and cannot fail
      // once that cast has passed.
      return new FragmentAwardCoverRateBinding((DefLoadingView) rootView, btnReceiveAll,
          containerBonus, listRecyclerView, mLoadingView, txtCardDesc, txtCardRange,
          txtCardRangeTitle, txtCardTitle, txtMedalDes, txtReceiveTitle, vAwardBag, vRangeMedal,
          vReceiveContainer, vTitleItem);
    }
    // getResourceName gives the id in package:type/entry form, so an absent vTitleItem view would
    // be reported with a name ending in id/v_title_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
