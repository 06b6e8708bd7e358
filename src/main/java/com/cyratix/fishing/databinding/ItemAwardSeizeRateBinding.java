/*
 * Wraps the item_award_seize_rate layout: a FrameLayout root holding four TextViews found by id.
 * One of them, btnAction, is typed as a TextView despite its name. inflate builds the tree and
 * calls bind. bind checks btn_action, txt_address, txt_money and txt_num in that order. It throws
 * naming the first one missing, or returns a binding holding all four.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemAwardSeizeRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtNum;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ItemAwardSeizeRateBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAction,
      @NonNull TextView txtAddress, @NonNull TextView txtMoney, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.txtAddress = txtAddress;
    this.txtMoney = txtMoney;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardSeizeRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardSeizeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is this layout's root even when attaching is
    // requested.
    View root = inflater.inflate(R.layout.item_award_seize_rate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardSeizeRateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_action;
      // The target variable is a TextView, so if the view with this id is some other type, the
      // assignment throws ClassCastException rather than reporting the id as missing.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Runs only after btn_action was found. Example: if txt_address and txt_num are both
      // missing, the error names txt_address.
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this throws ClassCastException.
      return new ItemAwardSeizeRateBinding((FrameLayout) rootView, btnAction, txtAddress, txtMoney,
          txtNum);
    }
    // Looks up the readable name of whichever id failed, for use in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
