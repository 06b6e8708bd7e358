/*
 * Binds the fragment_patrol_order_base layout, whose root is a DefLoadingView, to typed fields.
 * Under that root are six FormItem rows, a NestedScrollView container, an empty-state FrameLayout
 * and a FormImageItem. inflate produces the tree and passes its root to bind, which uses the root
 * itself as the loading view and looks up the other nine views by id. rootView and mLoadingView
 * therefore refer to the same object, so getRoot() and mLoadingView can be used interchangeably.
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
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.load.DefLoadingView;

/**
 * 巡检工单 - 基本信息
 */
public final class FragmentPatrolOrderBaseBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  /**
   * Same instance as rootView; it is never looked up by id, so it can never be the cause of the
   * missing-view error.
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
  public final FormItem txtBase6;

  @NonNull
  public final NestedScrollView vContainer;

  @NonNull
  public final FrameLayout vEmpty;

  @NonNull
  public final FormImageItem vImgItem;

  private FragmentPatrolOrderBaseBinding(@NonNull DefLoadingView rootView,
      @NonNull DefLoadingView mLoadingView, @NonNull FormItem txtBase1,
      @NonNull FormItem txtBase2, @NonNull FormItem txtBase3, @NonNull FormItem txtBase4,
      @NonNull FormItem txtBase5, @NonNull FormItem txtBase6,
      @NonNull NestedScrollView vContainer, @NonNull FrameLayout vEmpty,
      @NonNull FormImageItem vImgItem) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.txtBase1 = txtBase1;
    this.txtBase2 = txtBase2;
    this.txtBase3 = txtBase3;
    this.txtBase4 = txtBase4;
    this.txtBase5 = txtBase5;
    this.txtBase6 = txtBase6;
    this.vContainer = vContainer;
    this.vEmpty = vEmpty;
    this.vImgItem = vImgItem;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatrolOrderBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatrolOrderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the DefLoadingView root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patrol_order_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatrolOrderBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a layout whose root is not a DefLoadingView fails at
      // once with ClassCastException rather than reporting a missing id.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      // The six FormItem rows share one type, so only their ids tell them apart; with txt_base_3
      // absent, the first two resolve, id stays at R.id.txt_base_3 and the break jumps to the
      // error.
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

      id = R.id.txt_base_6;
      FormItem txtBase6 = ViewBindings.findChildViewById(rootView, id);
      if (txtBase6 == null) {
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

      // A view with this id that is not a FormImageItem throws ClassCastException on assignment
      // instead of being treated as missing.
      id = R.id.v_img_item;
      FormImageItem vImgItem = ViewBindings.findChildViewById(rootView, id);
      if (vImgItem == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as mLoadingView; this second
      // cast cannot fail because the one at the top of the block already succeeded.
      return new FragmentPatrolOrderBaseBinding((DefLoadingView) rootView, mLoadingView, txtBase1,
          txtBase2, txtBase3, txtBase4, txtBase5, txtBase6, vContainer, vEmpty, vImgItem);
    }
    // Turns the integer id left by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
