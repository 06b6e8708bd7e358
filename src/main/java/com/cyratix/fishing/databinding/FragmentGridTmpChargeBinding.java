/*
 * Binds the fragment_grid_tmp_charge layout, whose root must be a DefLoadingView, to eleven typed
 * views. Both inflate overloads lead to bind, which looks up ten children by id in a fixed order
 * and takes mLoadingView from the root itself. The private constructor runs only after every
 * lookup succeeds; otherwise the first missing id ends bind with a NullPointerException naming it.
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

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomCustomerAddress;
import com.cyratix.fishing.widget.biz.CustomPayHead;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.torravik.common.widget.PressTextView;

public final class FragmentGridTmpChargeBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final TextView btnGenerateBill;

  /**
   * Typed as PressTextView, unlike btnGenerateBill and btnSure, which are plain TextViews.
   */
  @NonNull
  public final PressTextView btnPrjSelect;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout llSure;

  /**
   * The root view itself, not a child; the same object getRoot() returns.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  /**
   * Separate from txtPayAmount; bind finds it by the id t_amount.
   */
  @NonNull
  public final TextView tAmount;

  @NonNull
  public final TextView tProjectName;

  @NonNull
  public final TextView txtPayAmount;

  @NonNull
  public final TextView txtPayTotal;

  @NonNull
  public final CustomCustomerAddress vAddress;

  @NonNull
  public final CustomPayHead vPayHead;

  /**
   * Private, so instances come only from bind, with each reference stored as given.
   */
  private FragmentGridTmpChargeBinding(@NonNull DefLoadingView rootView,
      @NonNull TextView btnGenerateBill, @NonNull PressTextView btnPrjSelect,
      @NonNull TextView btnSure, @NonNull LinearLayout llSure, @NonNull DefLoadingView mLoadingView,
      @NonNull TextView tAmount, @NonNull TextView tProjectName, @NonNull TextView txtPayAmount,
      @NonNull TextView txtPayTotal, @NonNull CustomCustomerAddress vAddress,
      @NonNull CustomPayHead vPayHead) {
    this.rootView = rootView;
    this.btnGenerateBill = btnGenerateBill;
    this.btnPrjSelect = btnPrjSelect;
    this.btnSure = btnSure;
    this.llSure = llSure;
    this.mLoadingView = mLoadingView;
    this.tAmount = tAmount;
    this.tProjectName = tProjectName;
    this.txtPayAmount = txtPayAmount;
    this.txtPayTotal = txtPayTotal;
    this.vAddress = vAddress;
    this.vPayHead = vPayHead;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridTmpChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridTmpChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root itself; addView attaches it only when
    // asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_grid_tmp_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridTmpChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the first missing view; if t_amount were absent, the four lookups
    // before it have succeeded, id is R.id.t_amount, and the five after it never run.
    missingId: {
      id = R.id.btn_generate_bill;
      TextView btnGenerateBill = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateBill == null) {
        break missingId;
      }

      id = R.id.btn_prj_select;
      PressTextView btnPrjSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnPrjSelect == null) {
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

      // Taken from the root rather than looked up, so it can never be missing; a root of another
      // type fails here with ClassCastException instead.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.t_amount;
      TextView tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.t_project_name;
      TextView tProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tProjectName == null) {
        break missingId;
      }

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

      // Reached only after all ten lookups found their views.
      return new FragmentGridTmpChargeBinding((DefLoadingView) rootView, btnGenerateBill,
          btnPrjSelect, btnSure, llSure, mLoadingView, tAmount, tProjectName, txtPayAmount,
          txtPayTotal, vAddress, vPayHead);
    }
    // Reports the missing view by name, such as "com.cyratix.fishing:id/t_amount", rather than by
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
