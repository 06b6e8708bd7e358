/*
 * Binds the views of the fragment_grid_detail_pay layout to typed fields, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each of the 19 required child ids in a fixed order and
 * stops at the first one that is absent, turning that id into a resource name for the exception
 * message. The root must itself be a DefLoadingView, because bind casts it and stores it twice, as
 * the private root and as mLoadingView. Every field is final and set once in the private
 * constructor.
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
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentGridDetailPayBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final TextView btn11;

  @NonNull
  public final TextView btn12;

  @NonNull
  public final TextView btn13;

  @NonNull
  public final TextView btn21;

  @NonNull
  public final TextView btn23;

  @NonNull
  public final TextView btn33;

  @NonNull
  public final TextView btnGenerateBill;

  @NonNull
  public final LinearLayout llLumSum;

  /**
   * Same object as the root: bind takes it from a cast of rootView rather than from a child
   * lookup, so it is never searched for and never reported missing.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final TextView txtAmount1;

  @NonNull
  public final TextView txtAmount2;

  @NonNull
  public final TextView txtPayAmount;

  @NonNull
  public final TextView txtPayTotal;

  @NonNull
  public final TextView txtPaymentAmount;

  @NonNull
  public final TextView txtTemporaryAmount;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private so that only bind creates instances, and only after every child has been found. The
   * argument order must match the call in bind exactly, because most parameters are TextView and a
   * swapped pair would still compile.
   */
  private FragmentGridDetailPayBinding(@NonNull DefLoadingView rootView, @NonNull TextView btn11,
      @NonNull TextView btn12, @NonNull TextView btn13, @NonNull TextView btn21,
      @NonNull TextView btn23, @NonNull TextView btn33, @NonNull TextView btnGenerateBill,
      @NonNull LinearLayout llLumSum, @NonNull DefLoadingView mLoadingView,
      @NonNull TextView txtAmount1, @NonNull TextView txtAmount2, @NonNull TextView txtPayAmount,
      @NonNull TextView txtPayTotal, @NonNull TextView txtPaymentAmount,
      @NonNull TextView txtTemporaryAmount, @NonNull TextView txtTitle1, @NonNull TextView txtTitle2,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.btn11 = btn11;
    this.btn12 = btn12;
    this.btn13 = btn13;
    this.btn21 = btn21;
    this.btn23 = btn23;
    this.btn33 = btn33;
    this.btnGenerateBill = btnGenerateBill;
    this.llLumSum = llLumSum;
    this.mLoadingView = mLoadingView;
    this.txtAmount1 = txtAmount1;
    this.txtAmount2 = txtAmount2;
    this.txtPayAmount = txtPayAmount;
    this.txtPayTotal = txtPayTotal;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtTemporaryAmount = txtTemporaryAmount;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have nothing to be resolved against, so they
   * are dropped; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentGridDetailPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridDetailPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build matching
    // layout params, and the add is done by hand below, so bind always receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_grid_detail_pay, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; passing true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridDetailPayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the missing
    // view. For example, if btn1_2 and txt_title1 are both absent, the message names btn1_2
    // because it is checked first.
    missingId: {
      id = R.id.btn1_1;
      // findChildViewById searches the descendants of rootView and returns the view as the type of
      // the assignment. A view with this id but of another class fails with ClassCastException,
      // not with the missing-view exception.
      TextView btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn1_2;
      TextView btn12 = ViewBindings.findChildViewById(rootView, id);
      if (btn12 == null) {
        break missingId;
      }

      id = R.id.btn1_3;
      TextView btn13 = ViewBindings.findChildViewById(rootView, id);
      if (btn13 == null) {
        break missingId;
      }

      id = R.id.btn2_1;
      TextView btn21 = ViewBindings.findChildViewById(rootView, id);
      if (btn21 == null) {
        break missingId;
      }

      id = R.id.btn2_3;
      TextView btn23 = ViewBindings.findChildViewById(rootView, id);
      if (btn23 == null) {
        break missingId;
      }

      id = R.id.btn3_3;
      TextView btn33 = ViewBindings.findChildViewById(rootView, id);
      if (btn33 == null) {
        break missingId;
      }

      id = R.id.btn_generate_bill;
      TextView btnGenerateBill = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateBill == null) {
        break missingId;
      }

      id = R.id.ll_lum_sum;
      LinearLayout llLumSum = ViewBindings.findChildViewById(rootView, id);
      if (llLumSum == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null; a root that is not a DefLoadingView
      // fails here with ClassCastException.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.txt_amount1;
      TextView txtAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount1 == null) {
        break missingId;
      }

      id = R.id.txt_amount2;
      TextView txtAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount2 == null) {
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

      id = R.id.txt_payment_amount;
      TextView txtPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentAmount == null) {
        break missingId;
      }

      id = R.id.txt_temporary_amount;
      TextView txtTemporaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTemporaryAmount == null) {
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

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      return new FragmentGridDetailPayBinding((DefLoadingView) rootView, btn11, btn12, btn13, btn21,
          btn23, btn33, btnGenerateBill, llLumSum, mLoadingView, txtAmount1, txtAmount2,
          txtPayAmount, txtPayTotal, txtPaymentAmount, txtTemporaryAmount, txtTitle1, txtTitle2,
          vLine1, vLine2, vLine3);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id, and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
