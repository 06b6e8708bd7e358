/*
 * Binds the fragmetn_sing_in layout into typed fields: one ImageView, four LinearLayouts, one
 * RelativeLayout and five TextViews beneath a LinearLayout root. The inflate overloads parse the
 * layout and pass its root to bind. bind searches for each ID in turn, then either returns a fully
 * populated instance or throws an exception naming the first ID it could not find. Every field is
 * final and assigned only in the private constructor, so a caller holding an instance can use each
 * view without a null check.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class FragmetnSingInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQd;

  @NonNull
  public final LinearLayout llJwd;

  @NonNull
  public final LinearLayout llKqd;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llYqd;

  @NonNull
  public final RelativeLayout rlQd;

  @NonNull
  public final TextView tvDqwz;

  @NonNull
  public final TextView tvJwd;

  @NonNull
  public final TextView tvKqdxm;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvYqdxm;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmetnSingInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQd,
      @NonNull LinearLayout llJwd, @NonNull LinearLayout llKqd, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llYqd, @NonNull RelativeLayout rlQd, @NonNull TextView tvDqwz,
      @NonNull TextView tvJwd, @NonNull TextView tvKqdxm, @NonNull TextView tvQd,
      @NonNull TextView tvYqdxm) {
    this.rootView = rootView;
    this.ivQd = ivQd;
    this.llJwd = llJwd;
    this.llKqd = llKqd;
    this.llPhoto = llPhoto;
    this.llYqd = llYqd;
    this.rlQd = rlQd;
    this.tvDqwz = tvDqwz;
    this.tvJwd = tvJwd;
    this.tvKqdxm = tvKqdxm;
    this.tvQd = tvQd;
    this.tvYqdxm = tvYqdxm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetnSingInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetnSingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens through the
    // explicit addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragmetn_sing_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetnSingInBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order starting from iv_qd, so when several views are missing, only the
    // first one is named in the exception.
    missingId: {
      id = R.id.iv_qd;
      ImageView ivQd = ViewBindings.findChildViewById(rootView, id);
      if (ivQd == null) {
        break missingId;
      }

      id = R.id.ll_jwd;
      LinearLayout llJwd = ViewBindings.findChildViewById(rootView, id);
      if (llJwd == null) {
        break missingId;
      }

      id = R.id.ll_kqd;
      LinearLayout llKqd = ViewBindings.findChildViewById(rootView, id);
      if (llKqd == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_yqd;
      LinearLayout llYqd = ViewBindings.findChildViewById(rootView, id);
      if (llYqd == null) {
        break missingId;
      }

      id = R.id.rl_qd;
      RelativeLayout rlQd = ViewBindings.findChildViewById(rootView, id);
      if (rlQd == null) {
        break missingId;
      }

      id = R.id.tv_dqwz;
      TextView tvDqwz = ViewBindings.findChildViewById(rootView, id);
      if (tvDqwz == null) {
        break missingId;
      }

      id = R.id.tv_jwd;
      TextView tvJwd = ViewBindings.findChildViewById(rootView, id);
      if (tvJwd == null) {
        break missingId;
      }

      id = R.id.tv_kqdxm;
      TextView tvKqdxm = ViewBindings.findChildViewById(rootView, id);
      if (tvKqdxm == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_yqdxm;
      TextView tvYqdxm = ViewBindings.findChildViewById(rootView, id);
      if (tvYqdxm == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; on any other kind of view,
      // bind throws ClassCastException here even after all eleven children are found.
      return new FragmetnSingInBinding((LinearLayout) rootView, ivQd, llJwd, llKqd, llPhoto, llYqd,
          rlQd, tvDqwz, tvJwd, tvKqdxm, tvQd, tvYqdxm);
    }
    // For example, if iv_qd through tv_qd are found but tv_yqdxm is not, id equals R.id.tv_yqdxm
    // and the message ends with that resource's full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
