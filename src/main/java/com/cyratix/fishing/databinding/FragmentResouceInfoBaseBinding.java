/*
 * Binds the fragment_resouce_info_base layout, whose root is itself a DefLoadingView, and exposes
 * that root together with seventeen FormItem rows, a NestedScrollView and a FrameLayout. inflate
 * creates the layout and delegates to bind, which takes the loading view from the root by cast and
 * then looks up every other view by id in a fixed order. The first id not found is reported by
 * name in a NullPointerException, so a binding either holds every view or is never created.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.load.DefLoadingView;

/**
 * Implements ViewBinding, so getRoot here returns the DefLoadingView type rather than a plain
 * View.
 */
public final class FragmentResouceInfoBaseBinding implements ViewBinding {
  /**
   * Holds the same object as mLoadingView, because bind passes the root for both arguments.
   */
  @NonNull
  private final DefLoadingView rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this is the root of the layout rather than
   * a child of it.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final FormItem txtBase1;

  @NonNull
  public final FormItem txtBase2;

  @NonNull
  public final FormItem txtBase3;

  @NonNull
  public final FormItem txtBase4;

  @NonNull
  public final FormItem txtBase5;

  @NonNull
  public final FormItem txtFund1;

  @NonNull
  public final FormItem txtFund2;

  @NonNull
  public final FormItem txtFund3;

  @NonNull
  public final FormItem txtFund4;

  @NonNull
  public final FormItem txtFund5;

  @NonNull
  public final FormItem txtSpace1;

  @NonNull
  public final FormItem txtSpace2;

  @NonNull
  public final FormItem txtSpace3;

  @NonNull
  public final FormItem txtSpace4;

  @NonNull
  public final FormItem txtSpace5;

  @NonNull
  public final FormItem txtSpace6;

  @NonNull
  public final NestedScrollView vContainer;

  @NonNull
  public final FrameLayout vEmpty;

  /**
   * Private so that instances come only from bind, after every child view has been found.
   */
  private FragmentResouceInfoBaseBinding(@NonNull DefLoadingView rootView,
      @NonNull DefLoadingView mLoadingView, @NonNull FormItem txtBase1, @NonNull FormItem txtBase2,
      @NonNull FormItem txtBase3, @NonNull FormItem txtBase4, @NonNull FormItem txtBase5,
      @NonNull FormItem txtFund1, @NonNull FormItem txtFund2, @NonNull FormItem txtFund3,
      @NonNull FormItem txtFund4, @NonNull FormItem txtFund5, @NonNull FormItem txtSpace1,
      @NonNull FormItem txtSpace2, @NonNull FormItem txtSpace3, @NonNull FormItem txtSpace4,
      @NonNull FormItem txtSpace5, @NonNull FormItem txtSpace6,
      @NonNull NestedScrollView vContainer, @NonNull FrameLayout vEmpty) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.txtBase1 = txtBase1;
    this.txtBase2 = txtBase2;
    this.txtBase3 = txtBase3;
    this.txtBase4 = txtBase4;
    this.txtBase5 = txtBase5;
    this.txtFund1 = txtFund1;
    this.txtFund2 = txtFund2;
    this.txtFund3 = txtFund3;
    this.txtFund4 = txtFund4;
    this.txtFund5 = txtFund5;
    this.txtSpace1 = txtSpace1;
    this.txtSpace2 = txtSpace2;
    this.txtSpace3 = txtSpace3;
    this.txtSpace4 = txtSpace4;
    this.txtSpace5 = txtSpace5;
    this.txtSpace6 = txtSpace6;
    this.vContainer = vContainer;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResouceInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResouceInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_resouce_info_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentResouceInfoBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the id that failed, and the code
    // after the block turns it into the error message.
    missingId: {
      // The root is taken by cast because findChildViewById searches only below rootView and would
      // not return the root itself; a root that is not a DefLoadingView fails here with
      // ClassCastException before any id check.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      // The lookups run in source order, so if both txt_base_1 and txt_fund_3 are absent the error
      // names txt_base_1.
      id = R.id.txt_base_1;
      FormItem txtBase1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBase1 == null) {
        break missingId;
      }

      id = R.id.txt_base_2;
      FormItem txtBase2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBase2 == null) {
        break missingId;
      }

      id = R.id.txt_base_3;
      FormItem txtBase3 = ViewBindings.findChildViewById(rootView, id);
      if (txtBase3 == null) {
        break missingId;
      }

      id = R.id.txt_base_4;
      FormItem txtBase4 = ViewBindings.findChildViewById(rootView, id);
      if (txtBase4 == null) {
        break missingId;
      }

      id = R.id.txt_base_5;
      FormItem txtBase5 = ViewBindings.findChildViewById(rootView, id);
      if (txtBase5 == null) {
        break missingId;
      }

      id = R.id.txt_fund_1;
      FormItem txtFund1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFund1 == null) {
        break missingId;
      }

      id = R.id.txt_fund_2;
      FormItem txtFund2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFund2 == null) {
        break missingId;
      }

      id = R.id.txt_fund_3;
      FormItem txtFund3 = ViewBindings.findChildViewById(rootView, id);
      if (txtFund3 == null) {
        break missingId;
      }

      id = R.id.txt_fund_4;
      FormItem txtFund4 = ViewBindings.findChildViewById(rootView, id);
      if (txtFund4 == null) {
        break missingId;
      }

      id = R.id.txt_fund_5;
      FormItem txtFund5 = ViewBindings.findChildViewById(rootView, id);
      if (txtFund5 == null) {
        break missingId;
      }

      id = R.id.txt_space_1;
      FormItem txtSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace1 == null) {
        break missingId;
      }

      id = R.id.txt_space_2;
      FormItem txtSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace2 == null) {
        break missingId;
      }

      id = R.id.txt_space_3;
      FormItem txtSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace3 == null) {
        break missingId;
      }

      id = R.id.txt_space_4;
      FormItem txtSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace4 == null) {
        break missingId;
      }

      id = R.id.txt_space_5;
      FormItem txtSpace5 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace5 == null) {
        break missingId;
      }

      id = R.id.txt_space_6;
      FormItem txtSpace6 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpace6 == null) {
        break missingId;
      }

      id = R.id.v_container;
      NestedScrollView vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.v_empty;
      FrameLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside mLoadingView, so the two fields end up
      // referring to one view.
      return new FragmentResouceInfoBaseBinding((DefLoadingView) rootView, mLoadingView, txtBase1,
          txtBase2, txtBase3, txtBase4, txtBase5, txtFund1, txtFund2, txtFund3, txtFund4, txtFund5,
          txtSpace1, txtSpace2, txtSpace3, txtSpace4, txtSpace5, txtSpace6, vContainer, vEmpty);
    }
    // getResourceName turns the failing id into its readable package:type/entry name, such as one
    // ending in id/v_empty when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so no partly filled binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
