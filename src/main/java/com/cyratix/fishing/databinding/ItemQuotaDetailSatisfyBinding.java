/*
 * Binds one ranking row, giving typed access to a HorizontalProgressView and three text views.
 * inflate creates the row and calls bind, which looks up progress_view, txt_desc, txt_num and
 * txt_percent in that order. It throws a NullPointerException naming the first id it cannot find.
 * Otherwise it builds the binding from the four views.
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
import com.cyratix.fishing.widget.common.HorizontalProgressView;

/**
 * One row of the satisfaction ranking: place, org, a bar and the satisfaction rate.
 */
public final class ItemQuotaDetailSatisfyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalProgressView progressView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtPercent;

  private ItemQuotaDetailSatisfyBinding(@NonNull LinearLayout rootView, @NonNull HorizontalProgressView progressView, @NonNull TextView txtDesc, @NonNull TextView txtNum, @NonNull TextView txtPercent) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.txtDesc = txtDesc;
    this.txtNum = txtNum;
    this.txtPercent = txtPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotaDetailSatisfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotaDetailSatisfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters; attaching happens
    // next by hand and fails if the parent is null.
    View root = inflater.inflate(R.layout.item_quota_detail_satisfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotaDetailSatisfyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The labeled block lets every miss share one error path below; a complete set returns from
    // inside.
    missingId: {
      // The first lookup, so if progress_view and txt_percent are both missing, the error names
      // progress_view.
      id = R.id.progress_view;
      HorizontalProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      // The row's top element must be a LinearLayout for this cast to succeed.
      return new ItemQuotaDetailSatisfyBinding((LinearLayout) rootView, progressView, txtDesc, txtNum, txtPercent);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
