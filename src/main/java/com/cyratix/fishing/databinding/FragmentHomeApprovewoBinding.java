/*
 * Gives typed access to the views of the fragment_home_approvewo layout: two ShadowLayout buttons,
 * a DefPressIcon close control, a LinearLayout filter-result row, two TextViews and a
 * RecyclerView. A caller either goes through inflate, which builds the tree from the layout and
 * hands its root to bind, or calls bind on a tree it already holds. bind looks the seven views up
 * in a fixed order and constructs the object only once every lookup has succeeded; otherwise it
 * throws. The instance keeps nothing beyond the views it was handed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.DefPressIcon;
import com.lihang.ShadowLayout;

public final class FragmentHomeApprovewoBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout btnFilter;

  @NonNull
  public final ShadowLayout btnSearch;

  @NonNull
  public final DefPressIcon btnSearchClose;

  @NonNull
  public final LinearLayout filterResultContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtFilterNum;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found.
   */
  private FragmentHomeApprovewoBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout btnFilter, @NonNull ShadowLayout btnSearch,
      @NonNull DefPressIcon btnSearchClose, @NonNull LinearLayout filterResultContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtFilterName,
      @NonNull TextView txtFilterNum) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.btnSearchClose = btnSearchClose;
    this.filterResultContainer = filterResultContainer;
    this.recyclerView = recyclerView;
    this.txtFilterName = txtFilterName;
    this.txtFilterNum = txtFilterNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeApprovewoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeApprovewoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params, and attaching is done by
    // hand below; with attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_approvewo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeApprovewoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // The first lookup that returns null breaks out with id still naming that view, which skips
    // the return. For example, if btn_filter is found but btn_search is not, id last held
    // R.id.btn_search, so that name is reported.
    missingId: {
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

      id = R.id.filter_result_container;
      LinearLayout filterResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterResultContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_filter_num;
      TextView txtFilterNum = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with a ClassCastException
      // even after every lookup has succeeded.
      return new FragmentHomeApprovewoBinding((FrameLayout) rootView, btnFilter, btnSearch,
          btnSearchClose, filterResultContainer, recyclerView, txtFilterName, txtFilterNum);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
