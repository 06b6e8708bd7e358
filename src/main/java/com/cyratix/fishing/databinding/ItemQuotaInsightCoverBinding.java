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

/**
 * One row of a quota insight ranking: rank, org name, quota name and its value.
 */
public final class ItemQuotaInsightCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtType;

  private ItemQuotaInsightCoverBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName, @NonNull TextView txtPoint, @NonNull TextView txtRank, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtPoint = txtPoint;
    this.txtRank = txtRank;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotaInsightCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotaInsightCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quota_insight_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotaInsightCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_rank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new ItemQuotaInsightCoverBinding((LinearLayout) rootView, txtName, txtPoint, txtRank, txtType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
