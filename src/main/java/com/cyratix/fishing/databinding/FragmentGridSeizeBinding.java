/*
 * Binds the fragment_grid_seize layout, whose root must be a DefLoadingView, to eleven typed
 * views. inflate hands the root to bind, which looks up ten children by id in a fixed order and
 * takes mLoadingView from the root itself rather than by lookup. Only when every lookup succeeds
 * does bind call the private constructor; the first missing id ends it with a NullPointerException
 * naming that view.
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
import com.cyratix.fishing.widget.biz.CustomCustomerAddress;
import com.cyratix.fishing.widget.biz.CustomPayHead;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.torravik.common.widget.PressTextView;

public final class FragmentGridSeizeBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final TextView btnGenerateBill;

  /**
   * Typed as PressTextView, while the other two buttons are plain TextViews.
   */
  @NonNull
  public final PressTextView btnSelectAll;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final LinearLayout llSure;

  /**
   * Same object as rootView and getRoot(); never searched for by id.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  /**
   * A second DefLoadingView found by id inside the root, distinct from mLoadingView.
   */
  @NonNull
  public final DefLoadingView mProjectLoading;

  @NonNull
  public final TextView txtPaySum;

  @NonNull
  public final TextView txtPayTotal;

  @NonNull
  public final CustomCustomerAddress vAddress;

  @NonNull
  public final CustomPayHead vPayHead;

  /**
   * Private, so bind is the only caller; it stores the references as given.
   */
  private FragmentGridSeizeBinding(@NonNull DefLoadingView rootView,
      @NonNull TextView btnGenerateBill, @NonNull PressTextView btnSelectAll,
      @NonNull TextView btnSure, @NonNull RecyclerView itemRecycler, @NonNull LinearLayout llSure,
      @NonNull DefLoadingView mLoadingView, @NonNull DefLoadingView mProjectLoading,
      @NonNull TextView txtPaySum, @NonNull TextView txtPayTotal,
      @NonNull CustomCustomerAddress vAddress, @NonNull CustomPayHead vPayHead) {
    this.rootView = rootView;
    this.btnGenerateBill = btnGenerateBill;
    this.btnSelectAll = btnSelectAll;
    this.btnSure = btnSure;
    this.itemRecycler = itemRecycler;
    this.llSure = llSure;
    this.mLoadingView = mLoadingView;
    this.mProjectLoading = mProjectLoading;
    this.txtPaySum = txtPaySum;
    this.txtPayTotal = txtPayTotal;
    this.vAddress = vAddress;
    this.vPayHead = vPayHead;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    // Typed as DefLoadingView so callers can use its methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentGridSeizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a container; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridSeizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; addView then attaches it,
    // requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grid_seize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridSeizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the first missing view; if item_recycler were absent, the three views
    // before it are found, id is R.id.item_recycler, and the six later lookups never run.
    missingId: {
      id = R.id.btn_generate_bill;
      TextView btnGenerateBill = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateBill == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      PressTextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.item_recycler;
      RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      // A root that is not a DefLoadingView fails this cast with ClassCastException, after the
      // first five lookups but before the rest.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.m_project_loading;
      DefLoadingView mProjectLoading = ViewBindings.findChildViewById(rootView, id);
      if (mProjectLoading == null) {
        break missingId;
      }

      id = R.id.txt_pay_sum;
      TextView txtPaySum = ViewBindings.findChildViewById(rootView, id);
      if (txtPaySum == null) {
        break missingId;
      }

      id = R.id.txt_pay_total;
      TextView txtPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPayTotal == null) {
        break missingId;
      }

      id = R.id.v_address;
      CustomCustomerAddress vAddress = ViewBindings.findChildViewById(rootView, id);
      if (vAddress == null) {
        break missingId;
      }

      id = R.id.v_pay_head;
      CustomPayHead vPayHead = ViewBindings.findChildViewById(rootView, id);
      if (vPayHead == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same object, so rootView and
      // mLoadingView are identical.
      return new FragmentGridSeizeBinding((DefLoadingView) rootView, btnGenerateBill, btnSelectAll,
          btnSure, itemRecycler, llSure, mLoadingView, mProjectLoading, txtPaySum, txtPayTotal,
          vAddress, vPayHead);
    }
    // Resource name for the message, for example "com.cyratix.fishing:id/item_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
