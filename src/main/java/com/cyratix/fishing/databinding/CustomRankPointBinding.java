/*
 * Gives typed access to the custom_rank_point layout: a ConstraintLayout root with a name TextView
 * and a point AppCompatTextView. inflate produces the root and bind resolves the two children by
 * ID, building the binding only when both exist, so both fields are non-null on any instance.
 * Otherwise bind throws an exception naming the missing ID.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomRankPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customTxtName;

  @NonNull
  public final AppCompatTextView customTxtPoint;

  private CustomRankPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customTxtName, @NonNull AppCompatTextView customTxtPoint) {
    this.rootView = rootView;
    this.customTxtName = customTxtName;
    this.customTxtPoint = customTxtPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRankPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRankPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_rank_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRankPointBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.custom_txt_name;
      TextView customTxtName = ViewBindings.findChildViewById(rootView, id);
      if (customTxtName == null) {
        break missingId;
      }

      id = R.id.custom_txt_point;
      // The declared type narrows the generic lookup result, so a view with this ID that is not an
      // AppCompatTextView fails with a ClassCastException instead of the missing-view error.
      AppCompatTextView customTxtPoint = ViewBindings.findChildViewById(rootView, id);
      if (customTxtPoint == null) {
        break missingId;
      }

      return new CustomRankPointBinding((ConstraintLayout) rootView, customTxtName,
          customTxtPoint);
    }
    // If custom_txt_name is missing, custom_txt_point is never looked up and only custom_txt_name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
