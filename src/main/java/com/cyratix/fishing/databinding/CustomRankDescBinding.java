/*
 * Gives typed access to the views of the custom_rank_desc layout, whose root is a ConstraintLayout
 * rather than a FrameLayout, with a LinearLayout and five text views named start, mid, end,
 * percent and arrow. inflate creates the root and passes it to bind. bind resolves the six
 * children by ID in alphabetical order of their names and calls the private constructor only when
 * none is missing. Callers then read the public fields directly and attach getRoot, whose return
 * type is ConstraintLayout.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomRankDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customTxtArrow;

  @NonNull
  public final LinearLayout customTxtContainer;

  @NonNull
  public final TextView customTxtEnd;

  @NonNull
  public final TextView customTxtMid;

  @NonNull
  public final TextView customTxtPercent;

  @NonNull
  public final TextView customTxtStart;

  private CustomRankDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customTxtArrow, @NonNull LinearLayout customTxtContainer,
      @NonNull TextView customTxtEnd, @NonNull TextView customTxtMid,
      @NonNull TextView customTxtPercent, @NonNull TextView customTxtStart) {
    this.rootView = rootView;
    this.customTxtArrow = customTxtArrow;
    this.customTxtContainer = customTxtContainer;
    this.customTxtEnd = customTxtEnd;
    this.customTxtMid = customTxtMid;
    this.customTxtPercent = customTxtPercent;
    this.customTxtStart = customTxtStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, so callers can use its constraint API without casting.
    return rootView;
  }

  @NonNull
  public static CustomRankDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRankDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_rank_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRankDescBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.custom_txt_arrow;
      TextView customTxtArrow = ViewBindings.findChildViewById(rootView, id);
      if (customTxtArrow == null) {
        break missingId;
      }

      id = R.id.custom_txt_container;
      LinearLayout customTxtContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTxtContainer == null) {
        break missingId;
      }

      id = R.id.custom_txt_end;
      TextView customTxtEnd = ViewBindings.findChildViewById(rootView, id);
      if (customTxtEnd == null) {
        break missingId;
      }

      id = R.id.custom_txt_mid;
      TextView customTxtMid = ViewBindings.findChildViewById(rootView, id);
      if (customTxtMid == null) {
        break missingId;
      }

      id = R.id.custom_txt_percent;
      TextView customTxtPercent = ViewBindings.findChildViewById(rootView, id);
      if (customTxtPercent == null) {
        break missingId;
      }

      id = R.id.custom_txt_start;
      TextView customTxtStart = ViewBindings.findChildViewById(rootView, id);
      if (customTxtStart == null) {
        break missingId;
      }

      // The cast here is to ConstraintLayout. bind given a root of any other class fails with a
      // ClassCastException once all six children are found.
      return new CustomRankDescBinding((ConstraintLayout) rootView, customTxtArrow,
          customTxtContainer, customTxtEnd, customTxtMid, customTxtPercent, customTxtStart);
    }
    // id still holds the failing lookup. If custom_txt_end is absent after arrow and container
    // were found, the error names custom_txt_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
