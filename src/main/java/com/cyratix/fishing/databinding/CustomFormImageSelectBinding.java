/*
 * Wraps the custom_form_image_select layout, whose root is a LinearLayout, exposing two TextViews,
 * a FrameLayout and a RecyclerView under it. Both inflate overloads pass the new view to bind.
 * bind resolves the four children in a fixed order and builds the binding only when all are
 * present. Nothing here configures the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomFormImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customNum;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final FrameLayout customTitleContainer;

  @NonNull
  public final RecyclerView imgRecycler;

  private CustomFormImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customNum, @NonNull TextView customTitle,
      @NonNull FrameLayout customTitleContainer, @NonNull RecyclerView imgRecycler) {
    this.rootView = rootView;
    this.customNum = customNum;
    this.customTitle = customTitle;
    this.customTitleContainer = customTitleContainer;
    this.imgRecycler = imgRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but attached, if at all, only by the
    // addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_form_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormImageSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run num, title, title container, recycler. For example, with the first three present
    // and img_recycler absent, id holds R.id.img_recycler when the block is left, so that name is
    // reported.
    missingId: {
      id = R.id.custom_num;
      TextView customNum = ViewBindings.findChildViewById(rootView, id);
      if (customNum == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_title_container;
      FrameLayout customTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTitleContainer == null) {
        break missingId;
      }

      id = R.id.img_recycler;
      RecyclerView imgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycler == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type. A root of another type throws
      // ClassCastException even after all four lookups succeeded.
      return new CustomFormImageSelectBinding((LinearLayout) rootView, customNum, customTitle,
          customTitleContainer, imgRecycler);
    }
    // getResourceName maps the failing id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
