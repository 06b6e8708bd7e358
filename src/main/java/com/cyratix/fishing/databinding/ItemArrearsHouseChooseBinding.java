/*
 * Wraps the item_arrears_house_choose layout: a FrameLayout root with two text views and a
 * LinearLayout container. inflate builds the tree and hands it to bind. bind finds txt,
 * txt_arrears and txt_container in that order and stops at the first that is missing. It throws
 * naming that id, or returns a binding holding all three.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemArrearsHouseChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtArrears;

  @NonNull
  public final LinearLayout txtContainer;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private ItemArrearsHouseChooseBinding(@NonNull FrameLayout rootView, @NonNull TextView txt,
      @NonNull TextView txtArrears, @NonNull LinearLayout txtContainer) {
    this.rootView = rootView;
    this.txt = txt;
    this.txtArrears = txtArrears;
    this.txtContainer = txtContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrearsHouseChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrearsHouseChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is this layout's FrameLayout even when
    // attaching was requested.
    View root = inflater.inflate(R.layout.item_arrears_house_choose, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrearsHouseChooseBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookup order decides the error. For example, if txt is present but txt_arrears and
      // txt_container are both missing, the second check breaks out with id set to txt_arrears, so
      // only that name is reported.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_arrears;
      TextView txtArrears = ViewBindings.findChildViewById(rootView, id);
      if (txtArrears == null) {
        break missingId;
      }

      id = R.id.txt_container;
      // findChildViewById returns whatever type the target variable has. If the view with this id
      // is not a LinearLayout, the assignment throws ClassCastException instead of the
      // missing-view error.
      LinearLayout txtContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtContainer == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; any other root type throws ClassCastException.
      return new ItemArrearsHouseChooseBinding((FrameLayout) rootView, txt, txtArrears,
          txtContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
