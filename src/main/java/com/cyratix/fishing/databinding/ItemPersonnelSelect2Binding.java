/*
 * Binds one row of the personnel picker, exposing a card, an image and six text views as typed
 * fields. inflate builds the row and calls bind, which looks up the eight ids in a fixed order
 * inside a labeled block. It stops at the first one not found and throws a NullPointerException
 * naming it. Otherwise it passes all eight to the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

/**
 * Binds item_personnel_select2: one staff row of the personnel picker (name, org, signed project,
 * open orders and hours, and the check mark).
 */
public final class ItemPersonnelSelect2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cdd;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvQdxm;

  @NonNull
  public final TextView tvWwcgd;

  @NonNull
  public final TextView tvWwcgs;

  @NonNull
  public final TextView tvYwcgs;

  /**
   * Called only from bind, which guarantees every argument was found; the six TextView parameters
   * share a type, so their order must match the field assignments below.
   */
  private ItemPersonnelSelect2Binding(@NonNull FrameLayout rootView, @NonNull CardView cdd,
      @NonNull ImageView iv2, @NonNull TextView tvName, @NonNull TextView tvOr,
      @NonNull TextView tvQdxm, @NonNull TextView tvWwcgd, @NonNull TextView tvWwcgs,
      @NonNull TextView tvYwcgs) {
    this.rootView = rootView;
    this.cdd = cdd;
    this.iv2 = iv2;
    this.tvName = tvName;
    this.tvOr = tvOr;
    this.tvQdxm = tvQdxm;
    this.tvWwcgd = tvWwcgd;
    this.tvWwcgs = tvWwcgs;
    this.tvYwcgs = tvYwcgs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonnelSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonnelSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the parent only provides layout parameters; a requested
    // attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_personnel_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonnelSelect2Binding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Each failed lookup breaks to the single error path after this block; success returns from
    // within it.
    missingId: {
      // Lookup order decides which id is reported: with cdd and tv_ywcgs both missing, the message
      // names cdd.
      id = R.id.cdd;
      CardView cdd = ViewBindings.findChildViewById(rootView, id);
      if (cdd == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_qdxm;
      TextView tvQdxm = ViewBindings.findChildViewById(rootView, id);
      if (tvQdxm == null) {
        break missingId;
      }

      id = R.id.tv_wwcgd;
      TextView tvWwcgd = ViewBindings.findChildViewById(rootView, id);
      if (tvWwcgd == null) {
        break missingId;
      }

      id = R.id.tv_wwcgs;
      TextView tvWwcgs = ViewBindings.findChildViewById(rootView, id);
      if (tvWwcgs == null) {
        break missingId;
      }

      id = R.id.tv_ywcgs;
      TextView tvYwcgs = ViewBindings.findChildViewById(rootView, id);
      if (tvYwcgs == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPersonnelSelect2Binding((FrameLayout) rootView, cdd, iv2, tvName, tvOr,
          tvQdxm, tvWwcgd, tvWwcgs, tvYwcgs);
    }
    // id is left at the failed lookup, since every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
