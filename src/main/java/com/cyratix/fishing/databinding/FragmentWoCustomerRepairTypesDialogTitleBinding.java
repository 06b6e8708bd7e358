/*
 * Binds the dialog title layout, a RelativeLayout root holding a divider view and a text view, to
 * typed fields. inflate creates the views without attaching them, adds them to the parent only
 * when asked, and hands the root to bind. bind fills both fields or throws, naming the first
 * absent id.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class FragmentWoCustomerRepairTypesDialogTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txt;

  private FragmentWoCustomerRepairTypesDialogTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView txt) {
    this.rootView = rootView;
    this.divider = divider;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoCustomerRepairTypesDialogTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCustomerRepairTypesDialogTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToParent is applied by hand. With
    // attachToRoot false, inflate returns the inflated root rather than the parent, so bind always
    // receives the root.
    View root = inflater.inflate(R.layout.fragment_wo_customer_repair_types_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoCustomerRepairTypesDialogTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // divider is checked before txt, so when both are absent the exception names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be of that type.
      return new FragmentWoCustomerRepairTypesDialogTitleBinding((RelativeLayout) rootView, divider,
          txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
