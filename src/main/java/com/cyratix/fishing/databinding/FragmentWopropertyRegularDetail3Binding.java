/*
 * Binds the fragment_woproperty_regular_detail_3 layout to typed view references. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up thirteen child views by
 * ID and calls the private constructor only after every lookup succeeds, so each public field is
 * non-null for the life of the instance. The root must be a RelativeLayout, because bind casts it
 * to that type. A missing view makes bind throw a NullPointerException that names the first absent
 * ID in lookup order.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class FragmentWopropertyRegularDetail3Binding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns it with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buContent;

  @NonNull
  public final TextView bzTitle;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final LinearLayout layPop;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusEdit;

  @NonNull
  public final TextView txtPop1;

  @NonNull
  public final TextView txtPop2;

  @NonNull
  public final TextView txtPop3;

  @NonNull
  public final TextView txtPop4;

  @NonNull
  public final TextView yqContent;

  @NonNull
  public final TextView yqTitle;

  private FragmentWopropertyRegularDetail3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView buContent, @NonNull TextView bzTitle, @NonNull RelativeLayout lay1,
      @NonNull RelativeLayout lay2, @NonNull LinearLayout layPop, @NonNull TextView status,
      @NonNull TextView statusEdit, @NonNull TextView txtPop1, @NonNull TextView txtPop2,
      @NonNull TextView txtPop3, @NonNull TextView txtPop4, @NonNull TextView yqContent,
      @NonNull TextView yqTitle) {
    this.rootView = rootView;
    this.buContent = buContent;
    this.bzTitle = bzTitle;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.layPop = layPop;
    this.status = status;
    this.statusEdit = statusEdit;
    this.txtPop1 = txtPop1;
    this.txtPop2 = txtPop2;
    this.txtPop3 = txtPop3;
    this.txtPop4 = txtPop4;
    this.yqContent = yqContent;
    this.yqTitle = yqTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWopropertyRegularDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWopropertyRegularDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and that root is what bind needs; passing parent still gives the root matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_woproperty_regular_detail_3, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWopropertyRegularDetail3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so after a break id names the view that
    // was not found; reaching the return means all thirteen were found. IDs are checked in
    // alphabetical order, so if both lay_2 and yq_title are absent the message reports lay_2.
    missingId: {
      id = R.id.bu_content;
      TextView buContent = ViewBindings.findChildViewById(rootView, id);
      if (buContent == null) {
        break missingId;
      }

      id = R.id.bz_title;
      TextView bzTitle = ViewBindings.findChildViewById(rootView, id);
      if (bzTitle == null) {
        break missingId;
      }

      id = R.id.lay_1;
      RelativeLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay_2;
      RelativeLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_edit;
      TextView statusEdit = ViewBindings.findChildViewById(rootView, id);
      if (statusEdit == null) {
        break missingId;
      }

      id = R.id.txt_pop_1;
      TextView txtPop1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPop1 == null) {
        break missingId;
      }

      id = R.id.txt_pop_2;
      TextView txtPop2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPop2 == null) {
        break missingId;
      }

      id = R.id.txt_pop_3;
      TextView txtPop3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPop3 == null) {
        break missingId;
      }

      id = R.id.txt_pop_4;
      TextView txtPop4 = ViewBindings.findChildViewById(rootView, id);
      if (txtPop4 == null) {
        break missingId;
      }

      id = R.id.yq_content;
      TextView yqContent = ViewBindings.findChildViewById(rootView, id);
      if (yqContent == null) {
        break missingId;
      }

      id = R.id.yq_title;
      TextView yqTitle = ViewBindings.findChildViewById(rootView, id);
      if (yqTitle == null) {
        break missingId;
      }

      return new FragmentWopropertyRegularDetail3Binding((RelativeLayout) rootView, buContent,
          bzTitle, lay1, lay2, layPop, status, statusEdit, txtPop1, txtPop2, txtPop3, txtPop4,
          yqContent, yqTitle);
    }
    // getResourceName yields the package:type/entry form of the ID, for example one ending in
    // id/bu_content, and that text becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
