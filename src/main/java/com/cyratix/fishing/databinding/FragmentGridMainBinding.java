/*
 * Binds the fragment_grid_main layout, whose LinearLayout root holds 22 required views: shadowed
 * buttons, three RecyclerViews, a banner pager, a refresh layout, several containers, a web view
 * with a loading view, and a custom user view. inflate builds the tree and hands its root to bind.
 * bind looks up each id below the root in a fixed order and throws NullPointerException naming the
 * first one not found. The private constructor is called only after every lookup succeeds, so a
 * returned binding has every field set, and none of them can be reassigned.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomHomeUserView;
import com.cyratix.fishing.widget.common.DefPressIcon;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.cyratix.webview.DSWebProgressView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentGridMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout btnBuildSelect;

  @NonNull
  public final ShadowLayout btnDate;

  @NonNull
  public final ShadowLayout btnFilter;

  @NonNull
  public final ShadowLayout btnSearch;

  /**
   * Typed as DefPressIcon while its neighbours are ShadowLayout. bind casts each found view to the
   * type its field declares, so the layout must use these exact classes or their subclasses.
   */
  @NonNull
  public final DefPressIcon btnSearchClose;

  /**
   * Declared as a TextView despite the btn prefix; changing the widget used for btn_select_area in
   * the layout requires changing this type too.
   */
  @NonNull
  public final TextView btnSelectArea;

  @NonNull
  public final ShadowLayout btnWatch;

  @NonNull
  public final LinearLayout filterResultContainer;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final BannerViewPager quotaBanner;

  @NonNull
  public final RecyclerView recyclerGrid;

  /**
   * Looked up by id like any other child and held only as a reference; bind sets no listeners or
   * state on it, nor on any other view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView stateRecyclerView;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtSelectArea;

  @NonNull
  public final CustomHomeUserView vCustomUser;

  @NonNull
  public final LinearLayout vMainContainer;

  @NonNull
  public final LinearLayout vManagerContainer;

  @NonNull
  public final LinearLayout vNormalContainer;

  /**
   * vWeb and vWebLoad are bound as two independent children, and nothing here links the loading
   * view to the web view.
   */
  @NonNull
  public final DSWebProgressView vWeb;

  @NonNull
  public final DefLoadingView vWebLoad;

  @NonNull
  public final LinearLayout vWork;

  /**
   * Twenty-three arguments in the same order as the fields. Several share a type (five
   * ShadowLayout, three RecyclerView, six LinearLayout counting the root), so a swapped pair in
   * the call from bind would still compile.
   */
  private FragmentGridMainBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout btnBuildSelect, @NonNull ShadowLayout btnDate,
      @NonNull ShadowLayout btnFilter, @NonNull ShadowLayout btnSearch,
      @NonNull DefPressIcon btnSearchClose, @NonNull TextView btnSelectArea,
      @NonNull ShadowLayout btnWatch, @NonNull LinearLayout filterResultContainer,
      @NonNull RecyclerView menuRecyclerView, @NonNull BannerViewPager quotaBanner,
      @NonNull RecyclerView recyclerGrid, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView stateRecyclerView, @NonNull TextView txtFilterName,
      @NonNull TextView txtSelectArea, @NonNull CustomHomeUserView vCustomUser,
      @NonNull LinearLayout vMainContainer, @NonNull LinearLayout vManagerContainer,
      @NonNull LinearLayout vNormalContainer, @NonNull DSWebProgressView vWeb,
      @NonNull DefLoadingView vWebLoad, @NonNull LinearLayout vWork) {
    this.rootView = rootView;
    this.btnBuildSelect = btnBuildSelect;
    this.btnDate = btnDate;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.btnSearchClose = btnSearchClose;
    this.btnSelectArea = btnSelectArea;
    this.btnWatch = btnWatch;
    this.filterResultContainer = filterResultContainer;
    this.menuRecyclerView = menuRecyclerView;
    this.quotaBanner = quotaBanner;
    this.recyclerGrid = recyclerGrid;
    this.refreshLayout = refreshLayout;
    this.stateRecyclerView = stateRecyclerView;
    this.txtFilterName = txtFilterName;
    this.txtSelectArea = txtSelectArea;
    this.vCustomUser = vCustomUser;
    this.vMainContainer = vMainContainer;
    this.vManagerContainer = vManagerContainer;
    this.vNormalContainer = vNormalContainer;
    this.vWeb = vWeb;
    this.vWebLoad = vWebLoad;
    this.vWork = vWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so layout_ attributes on the root are not applied;
    // hosts that have a container should call the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // below, which keeps the returned root equal to the layout's own root.
    View root = inflater.inflate(R.layout.fragment_grid_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup so that, after a break, it holds the id that failed.
    // For example, a layout lacking both v_web and v_work reports v_web, because v_web is checked
    // earlier.
    missingId: {
      id = R.id.btn_build_select;
      // findChildViewById searches below rootView, so the root's own id is never matched. A view
      // found with the right id but an incompatible class fails with ClassCastException rather
      // than with the missing-view message.
      ShadowLayout btnBuildSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnBuildSelect == null) {
        break missingId;
      }

      id = R.id.btn_date;
      ShadowLayout btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ShadowLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ShadowLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_close;
      DefPressIcon btnSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClose == null) {
        break missingId;
      }

      id = R.id.btn_select_area;
      TextView btnSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectArea == null) {
        break missingId;
      }

      id = R.id.btn_watch;
      ShadowLayout btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.filter_result_container;
      LinearLayout filterResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterResultContainer == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.quota_banner;
      BannerViewPager quotaBanner = ViewBindings.findChildViewById(rootView, id);
      if (quotaBanner == null) {
        break missingId;
      }

      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateRecyclerView;
      RecyclerView stateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_select_area;
      TextView txtSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectArea == null) {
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

      id = R.id.v_manager_container;
      LinearLayout vManagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (vManagerContainer == null) {
        break missingId;
      }

      id = R.id.v_normal_container;
      LinearLayout vNormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (vNormalContainer == null) {
        break missingId;
      }

      id = R.id.v_web;
      DSWebProgressView vWeb = ViewBindings.findChildViewById(rootView, id);
      if (vWeb == null) {
        break missingId;
      }

      id = R.id.v_web_load;
      DefLoadingView vWebLoad = ViewBindings.findChildViewById(rootView, id);
      if (vWebLoad == null) {
        break missingId;
      }

      id = R.id.v_work;
      LinearLayout vWork = ViewBindings.findChildViewById(rootView, id);
      if (vWork == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after all 22 lookups pass, so a wrong root
      // type shows up as ClassCastException, not as a missing id.
      return new FragmentGridMainBinding((LinearLayout) rootView, btnBuildSelect, btnDate, btnFilter,
          btnSearch, btnSearchClose, btnSelectArea, btnWatch, filterResultContainer,
          menuRecyclerView, quotaBanner, recyclerGrid, refreshLayout, stateRecyclerView,
          txtFilterName, txtSelectArea, vCustomUser, vMainContainer, vManagerContainer,
          vNormalContainer, vWeb, vWebLoad, vWork);
    }
    // Reached only by a break. getResourceName turns the failing id into its package:type/entry
    // name for the message, and it would itself throw Resources.NotFoundException for an unknown
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
