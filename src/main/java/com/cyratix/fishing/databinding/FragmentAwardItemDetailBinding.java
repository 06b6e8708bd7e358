/*
 * Gives typed access to the fragment_award_item_detail layout: a DefLoadingView root, exposed both
 * through getRoot and as mLoadingView, and four TextViews found by id. inflate produces the root
 * and bind resolves the children. bind returns a binding only when all four children exist.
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

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentAwardItemDetailBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtIncome;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtTime;

  private FragmentAwardItemDetailBinding(@NonNull DefLoadingView rootView,
      @NonNull DefLoadingView mLoadingView, @NonNull TextView txtDate, @NonNull TextView txtIncome,
      @NonNull TextView txtNum, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.txtDate = txtDate;
    this.txtIncome = txtIncome;
    this.txtNum = txtNum;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching here keeps the returned view the DefLoadingView root. The optional parent
    // only supplies layout params, and attachToParent true with a null parent throws on addView
    // below.
    View root = inflater.inflate(R.layout.fragment_award_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast is the first step, so a root of the wrong class throws ClassCastException before
      // any lookup. The root is cast rather than looked up because findChildViewById searches only
      // below rootView.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_income;
      TextView txtIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtIncome == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new FragmentAwardItemDetailBinding((DefLoadingView) rootView, mLoadingView, txtDate,
          txtIncome, txtNum, txtTime);
    }
    // Reached only from a break, with id set to the first of txt_date, txt_income, txt_num and
    // txt_time whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
