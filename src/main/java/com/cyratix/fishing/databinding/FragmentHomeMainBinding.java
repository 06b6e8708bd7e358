/*
 * Gives typed access to the fragment_home_main layout, the largest of these bindings. It holds a
 * refresh layout with a two-level header, an app bar, a pager, three radio buttons in a group,
 * several text and progress views, a custom user view, and three included sub-layouts. The
 * included sub-layouts are exposed as their own binding objects, not as plain views. inflate
 * builds the tree and passes its root to bind. bind checks every view in a fixed order, wraps each
 * include as it is found, and constructs the instance only after all lookups succeed. The first
 * view that is missing aborts bind with an exception that names its id.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomHomeUserView;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeMainBinding implements ViewBinding {
  /**
   * Top of the layout tree; getRoot returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnAdd;

  @NonNull
  public final AppBarLayout homeAppbarlayout;

  /**
   * A binding object for the included banner layout rather than a view; callers reach the banner's
   * own views through it.
   */
  @NonNull
  public final HomeScBannerBinding includeBanner;

  @NonNull
  public final IncludeMainTjBinding includeMainTj;

  @NonNull
  public final IncludeCommonTabBinding includeTab;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final ProgressBar pbYiztgl;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvGxSj;

  @NonNull
  public final TwoLevelHeader twoHeader;

  @NonNull
  public final TextView txOnePassRate;

  @NonNull
  public final CustomHomeUserView vCustomUser;

  @NonNull
  public final LinearLayout vMainContainer;

  /**
   * Private, so instances come only from bind, which passes views and nested bindings it has
   * already resolved.
   */
  private FragmentHomeMainBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout btnAdd,
      @NonNull AppBarLayout homeAppbarlayout, @NonNull HomeScBannerBinding includeBanner,
      @NonNull IncludeMainTjBinding includeMainTj, @NonNull IncludeCommonTabBinding includeTab,
      @NonNull ViewPager2 mainPager, @NonNull ProgressBar pbYiztgl, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioGroup rg,
      @NonNull FrameLayout topContainer, @NonNull TextView tvAllOrder, @NonNull TextView tvGxSj,
      @NonNull TwoLevelHeader twoHeader, @NonNull TextView txOnePassRate,
      @NonNull CustomHomeUserView vCustomUser, @NonNull LinearLayout vMainContainer) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.homeAppbarlayout = homeAppbarlayout;
    this.includeBanner = includeBanner;
    this.includeMainTj = includeMainTj;
    this.includeTab = includeTab;
    this.mainPager = mainPager;
    this.pbYiztgl = pbYiztgl;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.refreshLayout = refreshLayout;
    this.rg = rg;
    this.topContainer = topContainer;
    this.tvAllOrder = tvAllOrder;
    this.tvGxSj = tvGxSj;
    this.twoHeader = twoHeader;
    this.txOnePassRate = txOnePassRate;
    this.vCustomUser = vCustomUser;
    this.vMainContainer = vMainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // Lookups run top to bottom and id is reassigned before each one, so a break leaves id on the
    // first view not found. For example, if btn_add and home_appbarlayout exist but include_banner
    // does not, R.id.include_banner is reported, and no nested binding is created.
    missingId: {
      id = R.id.btn_add;
      ShadowLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.home_appbarlayout;
      AppBarLayout homeAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbarlayout == null) {
        break missingId;
      }

      id = R.id.include_banner;
      // The include's root is fetched as a plain View, because its concrete type belongs to the
      // included layout.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // The included root is handed to its own binding class only after the null check, and that
      // binding is what is stored, not the raw view.
      HomeScBannerBinding binding_includeBanner = HomeScBannerBinding.bind(includeBanner);

      id = R.id.include_main_tj;
      View includeMainTj = ViewBindings.findChildViewById(rootView, id);
      if (includeMainTj == null) {
        break missingId;
      }
      IncludeMainTjBinding binding_includeMainTj = IncludeMainTjBinding.bind(includeMainTj);

      id = R.id.include_tab;
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      // The third and last include follows the same fetch, check and wrap sequence, so all three
      // nested bindings exist before any of the plain views after them are searched.
      IncludeCommonTabBinding binding_includeTab = IncludeCommonTabBinding.bind(includeTab);

      id = R.id.mainPager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.pb_yiztgl;
      ProgressBar pbYiztgl = ViewBindings.findChildViewById(rootView, id);
      if (pbYiztgl == null) {
        break missingId;
      }

      // The three radio buttons and rg are looked up separately by id; this class does not link
      // them to one another.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tv_gx_sj;
      TextView tvGxSj = ViewBindings.findChildViewById(rootView, id);
      if (tvGxSj == null) {
        break missingId;
      }

      id = R.id.two_header;
      TwoLevelHeader twoHeader = ViewBindings.findChildViewById(rootView, id);
      if (twoHeader == null) {
        break missingId;
      }

      id = R.id.tx_one_pass_rate;
      TextView txOnePassRate = ViewBindings.findChildViewById(rootView, id);
      if (txOnePassRate == null) {
        break missingId;
      }

      id = R.id.v_custom_user;
      CustomHomeUserView vCustomUser = ViewBindings.findChildViewById(rootView, id);
      if (vCustomUser == null) {
        break missingId;
      }

      id = R.id.v_main_container;
      LinearLayout vMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vMainContainer == null) {
        break missingId;
      }

      // At this point all seventeen direct lookups and three nested binds have completed. The root
      // must still be a FrameLayout, or the cast throws a ClassCastException.
      return new FragmentHomeMainBinding((FrameLayout) rootView, btnAdd, homeAppbarlayout,
          binding_includeBanner, binding_includeMainTj, binding_includeTab, mainPager, pbYiztgl,
          rb1, rb2, rb3, refreshLayout, rg, topContainer, tvAllOrder, tvGxSj, twoHeader,
          txOnePassRate, vCustomUser, vMainContainer);
    }
    // Only reached by a break, so id is the failed lookup's id; getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
