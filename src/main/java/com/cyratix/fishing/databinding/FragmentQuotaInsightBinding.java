/*
 * Holds typed references to the views of the fragment_quota_insight layout, so callers reach its
 * buttons, progress bars, pager and chart without repeated id lookups. Instances come only from
 * the static factories: inflate creates the layout and hands its root to bind, or bind is called
 * directly on a hierarchy that already exists. bind resolves each view once, in a fixed order, and
 * either returns a fully populated instance or throws naming the first id it could not find. Every
 * field is final and set once in the private constructor, so a binding never changes after
 * creation.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.VerticalProgressView;
import com.cyratix.fishing.widget.common.EchartsWebContainer;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.torravik.common.widget.PressTextView;

/**
 * Implements ViewBinding so code that handles bindings in general can obtain the root through
 * getRoot without knowing this concrete layout type.
 */
public final class FragmentQuotaInsightBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PressTextView btnCompare;

  @NonNull
  public final PressTextView btnDetail;

  @NonNull
  public final PressTextView btnItemClose;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final DefLoadingView cardLoadingView;

  /**
   * A nested binding rather than a view: the include's root is found by id and wrapped, so the
   * views inside it are reached through this object.
   */
  @NonNull
  public final IncludeCommonTabSmallBinding includeTab;

  @NonNull
  public final ViewPager2 mPager;

  @NonNull
  public final TextView txtProgress11;

  @NonNull
  public final TextView txtProgress12;

  @NonNull
  public final TextView txtProgress21;

  @NonNull
  public final TextView txtProgress22;

  @NonNull
  public final TextView txtRadarItem1;

  @NonNull
  public final TextView txtRadarItem2;

  @NonNull
  public final LinearLayout vChooseItem;

  @NonNull
  public final VerticalProgressView vProgress11;

  @NonNull
  public final VerticalProgressView vProgress12;

  @NonNull
  public final VerticalProgressView vProgress21;

  @NonNull
  public final VerticalProgressView vProgress22;

  @NonNull
  public final LinearLayout vProgressContainer12;

  @NonNull
  public final LinearLayout vProgressContainer22;

  @NonNull
  public final EchartsWebContainer webChart;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before calling it.
   */
  private FragmentQuotaInsightBinding(@NonNull LinearLayout rootView,
      @NonNull PressTextView btnCompare, @NonNull PressTextView btnDetail,
      @NonNull PressTextView btnItemClose, @NonNull TextView btnSelect,
      @NonNull DefLoadingView cardLoadingView, @NonNull IncludeCommonTabSmallBinding includeTab,
      @NonNull ViewPager2 mPager, @NonNull TextView txtProgress11, @NonNull TextView txtProgress12,
      @NonNull TextView txtProgress21, @NonNull TextView txtProgress22,
      @NonNull TextView txtRadarItem1, @NonNull TextView txtRadarItem2,
      @NonNull LinearLayout vChooseItem, @NonNull VerticalProgressView vProgress11,
      @NonNull VerticalProgressView vProgress12, @NonNull VerticalProgressView vProgress21,
      @NonNull VerticalProgressView vProgress22, @NonNull LinearLayout vProgressContainer12,
      @NonNull LinearLayout vProgressContainer22, @NonNull EchartsWebContainer webChart) {
    this.rootView = rootView;
    this.btnCompare = btnCompare;
    this.btnDetail = btnDetail;
    this.btnItemClose = btnItemClose;
    this.btnSelect = btnSelect;
    this.cardLoadingView = cardLoadingView;
    this.includeTab = includeTab;
    this.mPager = mPager;
    this.txtProgress11 = txtProgress11;
    this.txtProgress12 = txtProgress12;
    this.txtProgress21 = txtProgress21;
    this.txtProgress22 = txtProgress22;
    this.txtRadarItem1 = txtRadarItem1;
    this.txtRadarItem2 = txtRadarItem2;
    this.vChooseItem = vChooseItem;
    this.vProgress11 = vProgress11;
    this.vProgress12 = vProgress12;
    this.vProgress21 = vProgress21;
    this.vProgress22 = vProgress22;
    this.vProgressContainer12 = vProgressContainer12;
    this.vProgressContainer22 = vProgressContainer22;
    this.webChart = webChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is left detached and the inflater has no parent
   * from which to build layout params for it.
   */
  @NonNull
  public static FragmentQuotaInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotaInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; passing parent still lets the inflater build matching layout params. When
    // attachToParent is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_quota_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing hierarchy, not only one made by inflate, as long as each required id is
   * present below rootView.
   */
  @NonNull
  public static FragmentQuotaInsightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding that lookup's
    // resource id, and reaching the return inside means every view was found. Lookups run in
    // source order, so if both btn_detail and m_pager are absent the error names btn_detail.
    missingId: {
      id = R.id.btn_compare;
      PressTextView btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      PressTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_item_close;
      PressTextView btnItemClose = ViewBindings.findChildViewById(rootView, id);
      if (btnItemClose == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.card_loading_view;
      DefLoadingView cardLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingView == null) {
        break missingId;
      }

      id = R.id.include_tab;
      // The include is fetched as a plain View because only its root is needed here;
      // IncludeCommonTabSmallBinding.bind then resolves the views inside it, so checks on those
      // inner views belong to that class.
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      IncludeCommonTabSmallBinding binding_includeTab = IncludeCommonTabSmallBinding.bind(includeTab);

      id = R.id.m_pager;
      ViewPager2 mPager = ViewBindings.findChildViewById(rootView, id);
      if (mPager == null) {
        break missingId;
      }

      id = R.id.txt_progress_1_1;
      TextView txtProgress11 = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress11 == null) {
        break missingId;
      }

      id = R.id.txt_progress_1_2;
      TextView txtProgress12 = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress12 == null) {
        break missingId;
      }

      id = R.id.txt_progress_2_1;
      TextView txtProgress21 = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress21 == null) {
        break missingId;
      }

      id = R.id.txt_progress_2_2;
      TextView txtProgress22 = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress22 == null) {
        break missingId;
      }

      id = R.id.txt_radar_item1;
      TextView txtRadarItem1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadarItem1 == null) {
        break missingId;
      }

      id = R.id.txt_radar_item2;
      TextView txtRadarItem2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadarItem2 == null) {
        break missingId;
      }

      id = R.id.v_choose_item;
      LinearLayout vChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (vChooseItem == null) {
        break missingId;
      }

      id = R.id.v_progress_1_1;
      VerticalProgressView vProgress11 = ViewBindings.findChildViewById(rootView, id);
      if (vProgress11 == null) {
        break missingId;
      }

      id = R.id.v_progress_1_2;
      VerticalProgressView vProgress12 = ViewBindings.findChildViewById(rootView, id);
      if (vProgress12 == null) {
        break missingId;
      }

      id = R.id.v_progress_2_1;
      VerticalProgressView vProgress21 = ViewBindings.findChildViewById(rootView, id);
      if (vProgress21 == null) {
        break missingId;
      }

      id = R.id.v_progress_2_2;
      VerticalProgressView vProgress22 = ViewBindings.findChildViewById(rootView, id);
      if (vProgress22 == null) {
        break missingId;
      }

      id = R.id.v_progress_container1_2;
      LinearLayout vProgressContainer12 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressContainer12 == null) {
        break missingId;
      }

      id = R.id.v_progress_container2_2;
      LinearLayout vProgressContainer22 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressContainer22 == null) {
        break missingId;
      }

      id = R.id.web_chart;
      EchartsWebContainer webChart = ViewBindings.findChildViewById(rootView, id);
      if (webChart == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, so a root of
      // another type surfaces as ClassCastException rather than as a missing-id error.
      return new FragmentQuotaInsightBinding((LinearLayout) rootView, btnCompare, btnDetail,
          btnItemClose, btnSelect, cardLoadingView, binding_includeTab, mPager, txtProgress11,
          txtProgress12, txtProgress21, txtProgress22, txtRadarItem1, txtRadarItem2, vChooseItem,
          vProgress11, vProgress12, vProgress21, vProgress22, vProgressContainer12,
          vProgressContainer22, webChart);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/web_chart when the last lookup fails, which keeps the message readable; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view is reported as NullPointerException, and the caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
