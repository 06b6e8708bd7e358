/*
 * Binds the fragment_perform_reward layout, whose root is a DefLoadingView, to typed fields.
 * inflate inflates the layout and hands the result to bind. bind looks up each required child in
 * order, wraps the included tab in its own binding and, when all are found, builds an instance
 * through the private constructor. The root view is stored twice, as the private root returned by
 * getRoot and as the public mLoadingView field, so both refer to one object. A missing child stops
 * binding and throws an exception naming the first absent ID.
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
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.torravik.common.widget.PressTextView;

public final class FragmentPerformRewardBinding implements ViewBinding {
  /**
   * Same object as mLoadingView; bind casts the root to DefLoadingView, so the layout's root
   * element must be that type or a subclass of it.
   */
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final PressTextView btnMore;

  @NonNull
  public final IncludeCommonTabBinding includeTab;

  /**
   * Refers to the root view itself, not to a child found by ID lookup.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final LinearLayout projectContainer;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMonthPrice;

  @NonNull
  public final TextView txtPriceDesc;

  @NonNull
  public final TextView txtSelector;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtYearPrice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every child has been found and the root has been cast.
   */
  private FragmentPerformRewardBinding(@NonNull DefLoadingView rootView,
      @NonNull PressTextView btnMore, @NonNull IncludeCommonTabBinding includeTab,
      @NonNull DefLoadingView mLoadingView, @NonNull LinearLayout projectContainer,
      @NonNull TextView txtDesc, @NonNull TextView txtMonthPrice, @NonNull TextView txtPriceDesc,
      @NonNull TextView txtSelector, @NonNull TextView txtTitle1, @NonNull TextView txtTitle2,
      @NonNull TextView txtYearPrice, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.includeTab = includeTab;
    this.mLoadingView = mLoadingView;
    this.projectContainer = projectContainer;
    this.txtDesc = txtDesc;
    this.txtMonthPrice = txtMonthPrice;
    this.txtPriceDesc = txtPriceDesc;
    this.txtSelector = txtSelector;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtYearPrice = txtYearPrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentPerformRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it; the
   * inflater is always told not to attach, so the root is added at most once, by addView.
   */
  @NonNull
  public static FragmentPerformRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_perform_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformRewardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_more;
      PressTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.include_tab;
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding. The cast of rootView that follows needs no
      // break, because rootView is non-null, but it throws ClassCastException if the root is
      // another type.
      IncludeCommonTabBinding binding_includeTab = IncludeCommonTabBinding.bind(includeTab);

      // The root view itself is the loading view
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.project_container;
      LinearLayout projectContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectContainer == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_month_price;
      TextView txtMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_desc;
      TextView txtPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceDesc == null) {
        break missingId;
      }

      id = R.id.txt_selector;
      TextView txtSelector = ViewBindings.findChildViewById(rootView, id);
      if (txtSelector == null) {
        break missingId;
      }

      id = R.id.txt_title1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_year_price;
      TextView txtYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtYearPrice == null) {
        break missingId;
      }

      // R.id.viewPager is also looked up by the rank binding; because the search is scoped to this
      // root, each binding resolves its own pager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so getRoot and
      // mLoadingView are identical.
      return new FragmentPerformRewardBinding((DefLoadingView) rootView, btnMore, binding_includeTab,
          mLoadingView, projectContainer, txtDesc, txtMonthPrice, txtPriceDesc, txtSelector,
          txtTitle1, txtTitle2, txtYearPrice, viewPager);
    }
    // Example: with txt_month_price absent, id still holds that ID and the message ends in
    // id/txt_month_price; the later IDs, such as txt_year_price, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
