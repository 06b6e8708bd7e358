/*
 * Gives typed access to the views of the fragment_seize_info layout, rooted in a FrameLayout. The
 * views are a DefPressIcon, a FrameLayout held as btnShare, a RecyclerView, an ImageView, a
 * DefLoadingView, a TextView and a CustomPayHead. inflate produces the view tree, and bind
 * resolves the seven children by ID in field order. The binding is created only if all of them
 * exist. The first absent ID ends the search and is turned into a NullPointerException naming that
 * resource.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomPayHead;
import com.cyratix.fishing.widget.common.DefPressIcon;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentSeizeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefPressIcon btnClose;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final CustomPayHead vPayHead;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private FragmentSeizeInfoBinding(@NonNull FrameLayout rootView, @NonNull DefPressIcon btnClose,
      @NonNull FrameLayout btnShare, @NonNull RecyclerView detailRecycler, @NonNull ImageView imgQr,
      @NonNull DefLoadingView mLoadingView, @NonNull TextView txtTotal,
      @NonNull CustomPayHead vPayHead) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.detailRecycler = detailRecycler;
    this.imgQr = imgQr;
    this.mLoadingView = mLoadingView;
    this.txtTotal = txtTotal;
    this.vPayHead = vPayHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated FrameLayout is returned unattached and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeizeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflater's result stays the FrameLayout root that
    // bind casts.
    View root = inflater.inflate(R.layout.fragment_seize_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeizeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_close, btn_share, detailRecycler, img_qr, m_loading_view, txt_total, then
    // v_pay_head. For example, if the first three are present and img_qr is absent, id stays
    // R.id.img_qr and the last three IDs are never searched.
    missingId: {
      id = R.id.btn_close;
      DefPressIcon btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_share;
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.detailRecycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.m_loading_view;
      DefLoadingView mLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.v_pay_head;
      CustomPayHead vPayHead = ViewBindings.findChildViewById(rootView, id);
      if (vPayHead == null) {
        break missingId;
      }

      // The root cast is to FrameLayout, the same class as btnShare but a different view. A root
      // of another class throws ClassCastException.
      return new FragmentSeizeInfoBinding((FrameLayout) rootView, btnClose, btnShare, detailRecycler,
          imgQr, mLoadingView, txtTotal, vPayHead);
    }
    // The message carries the resource name of whichever ID was current at the break, not its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
