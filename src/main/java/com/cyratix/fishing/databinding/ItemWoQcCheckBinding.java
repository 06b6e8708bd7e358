/*
 * Binds the item_wo_qc_check layout, whose LinearLayout root holds two FormItem views and one
 * WOEvaluateView. inflate creates the view tree and hands it to bind. bind looks up t_content,
 * t_evaluate and t_method in that order and returns a binding only if all three exist.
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

public final class ItemWoQcCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FormItem, so the view with id t_content in the layout must be a FormItem or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FormItem tContent;

  @NonNull
  public final WOEvaluateView tEvaluate;

  @NonNull
  public final FormItem tMethod;

  private ItemWoQcCheckBinding(@NonNull LinearLayout rootView, @NonNull FormItem tContent,
      @NonNull WOEvaluateView tEvaluate, @NonNull FormItem tMethod) {
    this.rootView = rootView;
    this.tContent = tContent;
    this.tEvaluate = tEvaluate;
    this.tMethod = tMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoQcCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoQcCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same attach rule holds here: the parent supplies layout params only, and the root joins
    // the parent only through addView.
    View root = inflater.inflate(R.layout.item_wo_qc_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoQcCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.t_content;
      FormItem tContent = ViewBindings.findChildViewById(rootView, id);
      if (tContent == null) {
        break missingId;
      }

      // If t_content was found but this view is absent, id now holds t_evaluate, so the exception
      // names t_evaluate rather than t_content.
      id = R.id.t_evaluate;
      WOEvaluateView tEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tEvaluate == null) {
        break missingId;
      }

      id = R.id.t_method;
      FormItem tMethod = ViewBindings.findChildViewById(rootView, id);
      if (tMethod == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws ClassCastException
      // even when all three children exist.
      return new ItemWoQcCheckBinding((LinearLayout) rootView, tContent, tEvaluate, tMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
