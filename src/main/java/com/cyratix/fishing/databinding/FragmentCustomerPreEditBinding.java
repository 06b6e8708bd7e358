/*
 * Binds a form layout made of four select items, two time items and three input items, plus a
 * scrolling container, a RecyclerView and a submit button, all under a DefLoadingView root.
 * inflate creates the tree from the layout resource and hands the root to bind. bind looks up each
 * view by id in field order and builds the binding only when all are present. getRoot and
 * mLoadingView return the same root object.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.customer.CustomerInputItem;
import com.cyratix.fishing.widget.customer.CustomerSelectItem;
import com.cyratix.fishing.widget.customer.CustomerTimeItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentCustomerPreEditBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final RecyclerView recyclerCheck;

  @NonNull
  public final CustomerSelectItem vItem21;

  @NonNull
  public final CustomerSelectItem vItem22;

  @NonNull
  public final CustomerSelectItem vItem23;

  @NonNull
  public final CustomerSelectItem vItem24;

  @NonNull
  public final CustomerTimeItem vItem31;

  @NonNull
  public final CustomerTimeItem vItem32;

  @NonNull
  public final CustomerInputItem vItem41;

  @NonNull
  public final CustomerInputItem vItem42;

  @NonNull
  public final CustomerInputItem vItem43;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checks and relies on bind's null tests.
   */
  private FragmentCustomerPreEditBinding(@NonNull DefLoadingView rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull DefLoadingView mLoadingView,
      @NonNull NestedScrollView mScrollView, @NonNull RecyclerView recyclerCheck,
      @NonNull CustomerSelectItem vItem21, @NonNull CustomerSelectItem vItem22,
      @NonNull CustomerSelectItem vItem23, @NonNull CustomerSelectItem vItem24,
      @NonNull CustomerTimeItem vItem31, @NonNull CustomerTimeItem vItem32,
      @NonNull CustomerInputItem vItem41, @NonNull CustomerInputItem vItem42,
      @NonNull CustomerInputItem vItem43) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.mLoadingView = mLoadingView;
    this.mScrollView = mScrollView;
    this.recyclerCheck = recyclerCheck;
    this.vItem21 = vItem21;
    this.vItem22 = vItem22;
    this.vItem23 = vItem23;
    this.vItem24 = vItem24;
    this.vItem31 = vItem31;
    this.vItem32 = vItem32;
    this.vItem41 = vItem41;
    this.vItem42 = vItem42;
    this.vItem43 = vItem43;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    // Returns the inflated top view, which is the same instance as mLoadingView.
    return rootView;
  }

  @NonNull
  public static FragmentCustomerPreEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPreEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive fitting layout params, while attachToRoot false
    // keeps the returned view as the root itself. Attaching is done by hand next, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_pre_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPreEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If v_item3_1 is absent, id was set to R.id.v_item3_1 just before its lookup, so the break
    // carries that id to the message. v_item3_2 and the items after it are not looked up.
    missingId: {
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root cannot be found by a child lookup, so it is cast directly. A root of another
      // class throws ClassCastException after the button lookup.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.m_scroll_view;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      // The RecyclerView is bound like any other child. Setting its adapter and layout manager is
      // left to the caller.
      id = R.id.recycler_check;
      RecyclerView recyclerCheck = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCheck == null) {
        break missingId;
      }

      id = R.id.v_item2_1;
      CustomerSelectItem vItem21 = ViewBindings.findChildViewById(rootView, id);
      if (vItem21 == null) {
        break missingId;
      }

      id = R.id.v_item2_2;
      CustomerSelectItem vItem22 = ViewBindings.findChildViewById(rootView, id);
      if (vItem22 == null) {
        break missingId;
      }

      id = R.id.v_item2_3;
      CustomerSelectItem vItem23 = ViewBindings.findChildViewById(rootView, id);
      if (vItem23 == null) {
        break missingId;
      }

      id = R.id.v_item2_4;
      CustomerSelectItem vItem24 = ViewBindings.findChildViewById(rootView, id);
      if (vItem24 == null) {
        break missingId;
      }

      id = R.id.v_item3_1;
      // The time items are read as CustomerTimeItem. If the layout puts another widget class under
      // this id, the assignment throws ClassCastException rather than breaking out.
      CustomerTimeItem vItem31 = ViewBindings.findChildViewById(rootView, id);
      if (vItem31 == null) {
        break missingId;
      }

      id = R.id.v_item3_2;
      CustomerTimeItem vItem32 = ViewBindings.findChildViewById(rootView, id);
      if (vItem32 == null) {
        break missingId;
      }

      id = R.id.v_item4_1;
      CustomerInputItem vItem41 = ViewBindings.findChildViewById(rootView, id);
      if (vItem41 == null) {
        break missingId;
      }

      id = R.id.v_item4_2;
      CustomerInputItem vItem42 = ViewBindings.findChildViewById(rootView, id);
      if (vItem42 == null) {
        break missingId;
      }

      id = R.id.v_item4_3;
      CustomerInputItem vItem43 = ViewBindings.findChildViewById(rootView, id);
      if (vItem43 == null) {
        break missingId;
      }

      // The cast cannot fail here, because the same root already passed it above. It is passed
      // both as root and as mLoadingView.
      return new FragmentCustomerPreEditBinding((DefLoadingView) rootView, btnSubmit, mLoadingView,
          mScrollView, recyclerCheck, vItem21, vItem22, vItem23, vItem24, vItem31, vItem32, vItem41,
          vItem42, vItem43);
    }
    // Reached only by a break. The resource name of the first missing id, in the package:type/name
    // form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
