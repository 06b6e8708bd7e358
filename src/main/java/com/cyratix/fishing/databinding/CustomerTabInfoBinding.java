/*
 * Binds the customer_tab_info layout, a FrameLayout root containing a CustomerDetailTitleView and
 * a LinearLayout. The inflate overloads create the view tree and pass it to bind, which requires
 * both children by id before constructing the binding.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomerDetailTitleView;

public final class CustomerTabInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomerDetailTitleView cardTitle;

  @NonNull
  public final LinearLayout layInfo;

  private CustomerTabInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerDetailTitleView cardTitle, @NonNull LinearLayout layInfo) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.layInfo = layInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerTabInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the parent is used for LayoutParams alone; a true flag with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.customer_tab_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerTabInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // card_title is checked before lay_info, so if both are missing the exception names
      // card_title.
      id = R.id.card_title;
      CustomerDetailTitleView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      // Casting without a check means a root of any type other than FrameLayout throws
      // ClassCastException here.
      return new CustomerTabInfoBinding((FrameLayout) rootView, cardTitle, layInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
