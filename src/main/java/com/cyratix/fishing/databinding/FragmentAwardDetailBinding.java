/*
 * Gives typed access to the fragment_award_detail layout: a DefLoadingView root, a ShadowLayout
 * filter button, eight TextViews and an included layout. The included part is not flattened. bind
 * finds its root by id and wraps it in its own IncludeRefreshRecyclerviewBinding, so its contents
 * are reached through includeRefreshRecycler. Everything is resolved in bind, which both inflate
 * overloads call last. A binding is returned only after every lookup, nested one included, has
 * passed.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.lihang.ShadowLayout;

public final class FragmentAwardDetailBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final ShadowLayout btnFilter;

  @NonNull
  public final TextView btnSelectGrid;

  @NonNull
  public final TextView btnSelectTime;

  @NonNull
  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final TextView txtIncomeNum;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMoneyLeft;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtRange;

  @NonNull
  public final TextView txtTypeTitle;

  private FragmentAwardDetailBinding(@NonNull DefLoadingView rootView,
      @NonNull ShadowLayout btnFilter, @NonNull TextView btnSelectGrid,
      @NonNull TextView btnSelectTime,
      @NonNull IncludeRefreshRecyclerviewBinding includeRefreshRecycler,
      @NonNull DefLoadingView mLoadingView, @NonNull TextView txtIncomeNum,
      @NonNull TextView txtMoney, @NonNull TextView txtMoneyLeft, @NonNull TextView txtMonth,
      @NonNull TextView txtRange, @NonNull TextView txtTypeTitle) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSelectGrid = btnSelectGrid;
    this.btnSelectTime = btnSelectTime;
    this.includeRefreshRecycler = includeRefreshRecycler;
    this.mLoadingView = mLoadingView;
    this.txtIncomeNum = txtIncomeNum;
    this.txtMoney = txtMoney;
    this.txtMoneyLeft = txtMoneyLeft;
    this.txtMonth = txtMonth;
    this.txtRange = txtRange;
    this.txtTypeTitle = txtTypeTitle;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets it and not the parent. When attachToParent
    // is true, the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_award_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_filter;
      ShadowLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_select_grid;
      TextView btnSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGrid == null) {
        break missingId;
      }

      id = R.id.btn_select_time;
      TextView btnSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTime == null) {
        break missingId;
      }

      id = R.id.include_refresh_recycler;
      // Typed as a plain View because only its presence is checked here. Typing the include's root
      // is left to the nested binding.
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      // This call binds the include's own children. Whatever it throws propagates out of this
      // method before any of the six txt_ lookups below runs.
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      // findChildViewById only searches below rootView, so the root is cast rather than looked up.
      // A root that is not a DefLoadingView throws ClassCastException here, after the first four
      // lookups.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.txt_income_num;
      TextView txtIncomeNum = ViewBindings.findChildViewById(rootView, id);
      if (txtIncomeNum == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_money_left;
      TextView txtMoneyLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyLeft == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_range;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      id = R.id.txt_type_title;
      TextView txtTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeTitle == null) {
        break missingId;
      }

      return new FragmentAwardDetailBinding((DefLoadingView) rootView, btnFilter, btnSelectGrid,
          btnSelectTime, binding_includeRefreshRecycler, mLoadingView, txtIncomeNum, txtMoney,
          txtMoneyLeft, txtMonth, txtRange, txtTypeTitle);
    }
    // id holds whichever lookup returned null, for example txt_range if it alone were absent. Its
    // package:type/entry name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
