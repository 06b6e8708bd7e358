/*
 * Binds the custom_tab_small layout, a FrameLayout root with one required TextView found by the
 * tab_txt_big ID. Instances come only from bind, reached directly or through either inflate
 * overload. bind throws if that child is absent.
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

public final class CustomTabSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabTxtBig;

  private CustomTabSmallBinding(@NonNull FrameLayout rootView, @NonNull TextView tabTxtBig) {
    this.rootView = rootView;
    this.tabTxtBig = tabTxtBig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabSmallBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the sole ID a break can leave in id is tab_txt_big.
    missingId: {
      id = R.id.tab_txt_big;
      TextView tabTxtBig = ViewBindings.findChildViewById(rootView, id);
      if (tabTxtBig == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new CustomTabSmallBinding((FrameLayout) rootView, tabTxtBig);
    }
    // The throw makes a layout without tab_txt_big fail at once rather than hand back a binding
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
