/*
 * Binds the fragment_grid_detail layout to typed fields. The layout has a DefLoadingView root
 * holding call and owner-detail buttons, left and right frames, a ViewPager2, address and label
 * texts, two dividers, a tag container and an included tab strip. inflate builds the tree and
 * hands it to bind, which looks up fourteen children by id in a fixed order, wraps the include in
 * IncludeCommonTabSmallBinding and reuses the root as mLoadingView. Binding stops at the first id
 * it cannot find with a NullPointerException that names it, so bind never returns a partly filled
 * instance.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.TagFlowLayout;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.torravik.common.widget.PressTextView;

public final class FragmentGridDetailBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final FrameLayout btnLeft;

  @NonNull
  public final PressTextView btnOwnerDetail;

  @NonNull
  public final FrameLayout btnRight;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the nested binding created from the include_tab view, not the included view itself.
   */
  @NonNull
  public final IncludeCommonTabSmallBinding includeTab;

  /**
   * This is the same object as rootView, because the layout root is the loading view.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final ViewPager2 mPager;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final AppCompatTextView txtBuildName;

  @NonNull
  public final TextView txtLabelPay;

  @NonNull
  public final TextView txtLabelTodo;

  /**
   * vDivider and vDivider2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final TagFlowLayout vLabelContainer;

  private FragmentGridDetailBinding(@NonNull DefLoadingView rootView,
      @NonNull LinearLayout btnCall, @NonNull FrameLayout btnLeft,
      @NonNull PressTextView btnOwnerDetail, @NonNull FrameLayout btnRight,
      @NonNull Guideline guideline, @NonNull IncludeCommonTabSmallBinding includeTab,
      @NonNull DefLoadingView mLoadingView, @NonNull ViewPager2 mPager,
      @NonNull TextView txtAddress, @NonNull AppCompatTextView txtBuildName,
      @NonNull TextView txtLabelPay, @NonNull TextView txtLabelTodo, @NonNull View vDivider,
      @NonNull View vDivider2, @NonNull TagFlowLayout vLabelContainer) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnLeft = btnLeft;
    this.btnOwnerDetail = btnOwnerDetail;
    this.btnRight = btnRight;
    this.guideline = guideline;
    this.includeTab = includeTab;
    this.mLoadingView = mLoadingView;
    this.mPager = mPager;
    this.txtAddress = txtAddress;
    this.txtBuildName = txtBuildName;
    this.txtLabelPay = txtLabelPay;
    this.txtLabelTodo = txtLabelTodo;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
    this.vLabelContainer = vLabelContainer;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own top view. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_grid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id holding the first absent view. The code
    // after this block reports that id.
    missingId: {
      id = R.id.btn_call;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // This id is spelled btnLeft in the resources, unlike the snake_case ids around it, and the
      // lookup depends on that exact R.id constant.
      id = R.id.btnLeft;
      FrameLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_owner_detail;
      PressTextView btnOwnerDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOwnerDetail == null) {
        break missingId;
      }

      id = R.id.btnRight;
      FrameLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.include_tab;
      // The include is null-checked as a plain View before the nested bind, so a missing include
      // is reported under include_tab.
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      IncludeCommonTabSmallBinding binding_includeTab = IncludeCommonTabSmallBinding.bind(includeTab);

      // The cast comes after six lookups. A root of the wrong type is reported only if those six
      // views were found; otherwise the missing-view error comes first.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.m_pager;
      ViewPager2 mPager = ViewBindings.findChildViewById(rootView, id);
      if (mPager == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_build_name;
      AppCompatTextView txtBuildName = ViewBindings.findChildViewById(rootView, id);
      if (txtBuildName == null) {
        break missingId;
      }

      id = R.id.txt_label_pay;
      TextView txtLabelPay = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelPay == null) {
        break missingId;
      }

      id = R.id.txt_label_todo;
      TextView txtLabelTodo = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelTodo == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_label_container;
      TagFlowLayout vLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLabelContainer == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as mLoadingView, so both fields hold the same
      // view. Every argument was null-checked above.
      return new FragmentGridDetailBinding((DefLoadingView) rootView, btnCall, btnLeft,
          btnOwnerDetail, btnRight, guideline, binding_includeTab, mLoadingView, mPager,
          txtAddress, txtBuildName, txtLabelPay, txtLabelTodo, vDivider, vDivider2,
          vLabelContainer);
    }
    // This is reached only by a break. For example, if m_pager is missing while the six lookups
    // before it succeed, id was last set to R.id.m_pager, the message carries its resource name,
    // and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
