/*
 * Binds the fragment_woproperty_regular_detail_5 layout: a LinearLayout root holding lay_pop and
 * the four TextViews txt_pop_1 to txt_pop_4, which are the same ID names the detail_3 binding also
 * looks up. inflate hands the new root to bind. bind builds an instance only when all five views
 * are found, and otherwise throws a NullPointerException naming the missing ID.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class FragmentWopropertyRegularDetail5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layPop;

  @NonNull
  public final TextView txtPop1;

  @NonNull
  public final TextView txtPop2;

  @NonNull
  public final TextView txtPop3;

  @NonNull
  public final TextView txtPop4;

  private FragmentWopropertyRegularDetail5Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layPop, @NonNull TextView txtPop1, @NonNull TextView txtPop2,
      @NonNull TextView txtPop3, @NonNull TextView txtPop4) {
    this.rootView = rootView;
    this.layPop = layPop;
    this.txtPop1 = txtPop1;
    this.txtPop2 = txtPop2;
    this.txtPop3 = txtPop3;
    this.txtPop4 = txtPop4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWopropertyRegularDetail5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWopropertyRegularDetail5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind requires;
    // attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_woproperty_regular_detail_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWopropertyRegularDetail5Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the first null result leaves it holding the ID to
    // report; lay_pop is tried first, so a root containing none of these views reports lay_pop.
    missingId: {
      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentWopropertyRegularDetail5Binding((LinearLayout) rootView, layPop, txtPop1,
          txtPop2, txtPop3, txtPop4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
