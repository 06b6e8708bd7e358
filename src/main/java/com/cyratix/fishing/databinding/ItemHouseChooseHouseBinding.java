/*
 * Inflates or wraps the item_house_choose_house layout, binding a FrameLayout root to one TextView
 * and one FrameLayout child. The inflate overloads hand the new root to bind. bind looks up both
 * IDs and either returns the binding or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemHouseChooseHouseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txt;

  @NonNull
  public final FrameLayout txtContainer;

  /**
   * Private, so instances come only from bind, once both views have been found.
   */
  private ItemHouseChooseHouseBinding(@NonNull FrameLayout rootView, @NonNull TextView txt,
      @NonNull FrameLayout txtContainer) {
    this.rootView = rootView;
    this.txt = txt;
    this.txtContainer = txtContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseChooseHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; false leaves the root detached even when a
   * parent is given.
   */
  @NonNull
  public static ItemHouseChooseHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_house_choose_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseChooseHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in the order txt, then txt_container; if both are absent, only txt is reported,
    // because the break leaves id at R.id.txt.
    missingId: {
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_container;
      FrameLayout txtContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemHouseChooseHouseBinding((FrameLayout) rootView, txt, txtContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
