/*
 * Binds the customer detail layout, whose root is itself a DefLoadingView, to an avatar, an
 * included small tab strip, a ViewPager2, a tag container and two text views. bind looks up the
 * children in a fixed order, binds the include through IncludeCommonTabSmallBinding, and takes
 * mLoadingView from the root itself instead of searching for it. The first missing id stops the
 * lookups and is thrown as a NullPointerException naming that resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.TagFlowLayout;
import com.cyratix.fishing.widget.load.DefLoadingView;

import de.hdodenhof.circleimageview.CircleImageView;

// ViewBinding class for fragment_customer_detail.xml
public final class FragmentCustomerDetailBinding implements ViewBinding {
  /**
   * Same object as mLoadingView; getRoot and that field both return the root DefLoadingView.
   */
  private final DefLoadingView rootView;

  public final CircleImageView avatar;

  public final IncludeCommonTabSmallBinding includeTab;

  public final DefLoadingView mLoadingView;

  public final ViewPager2 mPager;

  public final TagFlowLayout tagContainer;

  public final TextView txtName;

  public final TextView txtPos;

  /**
   * rootView and mLoadingView receive the same reference from bind.
   */
  private FragmentCustomerDetailBinding(DefLoadingView rootView, CircleImageView avatar,
      IncludeCommonTabSmallBinding includeTab, DefLoadingView mLoadingView, ViewPager2 mPager,
      TagFlowLayout tagContainer, TextView txtName, TextView txtPos) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.includeTab = includeTab;
    this.mLoadingView = mLoadingView;
    this.mPager = mPager;
    this.tagContainer = tagContainer;
    this.txtName = txtName;
    this.txtPos = txtPos;
  }

  @Override
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.include_tab;
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      // Views inside the include are verified by this nested bind, which can throw before m_pager
      // is checked.
      IncludeCommonTabSmallBinding binding_includeTab = IncludeCommonTabSmallBinding.bind(includeTab);

      // The loading view is the root, so there is no lookup and no null check; a root of another
      // type throws ClassCastException here.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.m_pager;
      ViewPager2 mPager = ViewBindings.findChildViewById(rootView, id);
      if (mPager == null) {
        break missingId;
      }

      id = R.id.tag_container;
      TagFlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Last lookup; if txt_name and txt_pos are both absent, txt_name is reported because it is
      // checked first.
      id = R.id.txt_pos;
      TextView txtPos = ViewBindings.findChildViewById(rootView, id);
      if (txtPos == null) {
        break missingId;
      }

      return new FragmentCustomerDetailBinding((DefLoadingView) rootView, avatar,
          binding_includeTab, mLoadingView, mPager, tagContainer, txtName, txtPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
