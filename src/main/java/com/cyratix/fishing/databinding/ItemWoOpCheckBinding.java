/*
 * Holds the views of item_wo_op_check: a LinearLayout root with a WOEvaluateView and two FormItem
 * children, t_request and t_step. inflate creates the tree from that layout and calls bind, and
 * bind resolves t_evaluate, t_request and t_step in that order before building the instance.
 * Callers can rely on all three fields being non-null in any returned binding.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.wo.WOEvaluateView;

public final class ItemWoOpCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WOEvaluateView tEvaluate;

  /**
   * tRequest and tStep share the FormItem type, so only their ids tell them apart.
   */
  @NonNull
  public final FormItem tRequest;

  @NonNull
  public final FormItem tStep;

  private ItemWoOpCheckBinding(@NonNull LinearLayout rootView,
      @NonNull WOEvaluateView tEvaluate, @NonNull FormItem tRequest, @NonNull FormItem tStep) {
    this.rootView = rootView;
    this.tEvaluate = tEvaluate;
    this.tRequest = tRequest;
    this.tStep = tStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoOpCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoOpCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutParams be taken from the root's layout attributes; false keeps the
    // inflater from attaching, which the branch below does instead.
    View root = inflater.inflate(R.layout.item_wo_op_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoOpCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.t_evaluate;
      WOEvaluateView tEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tEvaluate == null) {
        break missingId;
      }

      id = R.id.t_request;
      FormItem tRequest = ViewBindings.findChildViewById(rootView, id);
      if (tRequest == null) {
        break missingId;
      }

      id = R.id.t_step;
      FormItem tStep = ViewBindings.findChildViewById(rootView, id);
      if (tStep == null) {
        break missingId;
      }

      return new ItemWoOpCheckBinding((LinearLayout) rootView, tEvaluate, tRequest, tStep);
    }
    // If t_request is missing, id equals R.id.t_request at the break, so that name reaches the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
