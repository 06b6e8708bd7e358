/*
 * Binds one entry row made of a title and an arrow image inside a FrameLayout. inflate creates the
 * row and calls bind, which finds btn_arrow and then txt_title. It throws on the first one absent,
 * so a binding only exists when both were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

/**
 * Binds item_coustomer_pcomplain_tree_parent: one chosen entry with its title and remove arrow.
 */
public final class ItemCoustomerPcomplainTreeParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final TextView txtTitle;

  private ItemCoustomerPcomplainTreeParentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnArrow, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoustomerPcomplainTreeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoustomerPcomplainTreeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachment is manual below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_coustomer_pcomplain_tree_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoustomerPcomplainTreeParentBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // A missing view breaks out of this block to the error path below; finding both returns from
    // inside.
    missingId: {
      id = R.id.btn_arrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      // Only reached when btn_arrow was found; if both are missing, the error names btn_arrow.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the row's top element is a FrameLayout.
      return new ItemCoustomerPcomplainTreeParentBinding((FrameLayout) rootView, btnArrow, txtTitle);
    }
    // id still holds the lookup that failed, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
