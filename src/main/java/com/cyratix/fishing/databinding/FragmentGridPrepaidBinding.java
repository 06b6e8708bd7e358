/*
 * Binds the views of the fragment_grid_prepaid layout to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up each required child in a fixed
 * order and builds the instance through the private constructor. The root must be a
 * DefLoadingView, since it is cast to that type and serves both as getRoot() and as mLoadingView.
 * A missing child ends bind with a NullPointerException naming that view.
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

public final class FragmentGridPrepaidBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final TextView btnGenerateBill;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout llSure;

  /**
   * A separate DefLoadingView found by id inside the layout, unlike mLoadingView, which is the
   * root.
   */
  @NonNull
  public final DefLoadingView mFeeLoading;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final TextView txtPayAmount;

  @NonNull
  public final TextView txtPayTotal;

  @NonNull
  public final CustomCustomerAddress vAddress;

  @NonNull
  public final CustomPayHead vPayHead;

  @NonNull
  public final RecyclerView vRecycler;

  private FragmentGridPrepaidBinding(@NonNull DefLoadingView rootView,
      @NonNull TextView btnGenerateBill, @NonNull TextView btnSure, @NonNull LinearLayout llSure,
      @NonNull DefLoadingView mFeeLoading, @NonNull DefLoadingView mLoadingView,
      @NonNull TextView txtPayAmount, @NonNull TextView txtPayTotal,
      @NonNull CustomCustomerAddress vAddress, @NonNull CustomPayHead vPayHead,
      @NonNull RecyclerView vRecycler) {
    this.rootView = rootView;
    this.btnGenerateBill = btnGenerateBill;
    this.btnSure = btnSure;
    this.llSure = llSure;
    this.mFeeLoading = mFeeLoading;
    this.mLoadingView = mLoadingView;
    this.txtPayAmount = txtPayAmount;
    this.txtPayTotal = txtPayTotal;
    this.vAddress = vAddress;
    this.vPayHead = vPayHead;
    this.vRecycler = vRecycler;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by addView below, and
    // with attachToParent true a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_grid_prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridPrepaidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_generate_bill;
      TextView btnGenerateBill = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateBill == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.m_fee_loading;
      DefLoadingView mFeeLoading = ViewBindings.findChildViewById(rootView, id);
      if (mFeeLoading == null) {
        break missingId;
      }

      // No lookup here: a root of another type fails this cast with a ClassCastException instead
      // of the missing-view error.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.txt_pay_amount;
      TextView txtPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPayAmount == null) {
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

      id = R.id.v_recycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new FragmentGridPrepaidBinding((DefLoadingView) rootView, btnGenerateBill, btnSure,
          llSure, mFeeLoading, mLoadingView, txtPayAmount, txtPayTotal, vAddress, vPayHead,
          vRecycler);
    }
    // Turns the int id into its resource name for the message, such as
    // "com.cyratix.fishing:id/btn_sure".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the break path gets here, so the message names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
