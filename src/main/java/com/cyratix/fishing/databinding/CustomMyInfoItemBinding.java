/*
 * Gives typed access to the views of the custom_my_info_item layout, a FrameLayout root whose
 * children include an arrow image, a CircleImageView inside its own container, title and content
 * text, a divider and an item container. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up every child by ID and only then calls the private constructor.
 * Callers therefore get either a binding whose seven view fields are all set, or an exception
 * naming the first ID that could not be found. getRoot returns the inflated FrameLayout so it can
 * be placed in a hierarchy.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomMyInfoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView customArrow;

  @NonNull
  public final TextView customContent;

  @NonNull
  public final View customDivider;

  @NonNull
  public final CircleImageView customImg;

  @NonNull
  public final FrameLayout customImgContainer;

  @NonNull
  public final LinearLayout customItemContainer;

  @NonNull
  public final TextView customTitle;

  private CustomMyInfoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView customArrow,
      @NonNull TextView customContent, @NonNull View customDivider,
      @NonNull CircleImageView customImg, @NonNull FrameLayout customImgContainer,
      @NonNull LinearLayout customItemContainer, @NonNull TextView customTitle) {
    this.rootView = rootView;
    this.customArrow = customArrow;
    this.customContent = customContent;
    this.customDivider = customDivider;
    this.customImg = customImg;
    this.customImgContainer = customImgContainer;
    this.customItemContainer = customItemContainer;
    this.customTitle = customTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays detached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done below by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_my_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMyInfoItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.custom_arrow;
      ImageView customArrow = ViewBindings.findChildViewById(rootView, id);
      if (customArrow == null) {
        break missingId;
      }

      id = R.id.custom_content;
      TextView customContent = ViewBindings.findChildViewById(rootView, id);
      if (customContent == null) {
        break missingId;
      }

      id = R.id.custom_divider;
      View customDivider = ViewBindings.findChildViewById(rootView, id);
      if (customDivider == null) {
        break missingId;
      }

      id = R.id.custom_img;
      CircleImageView customImg = ViewBindings.findChildViewById(rootView, id);
      if (customImg == null) {
        break missingId;
      }

      id = R.id.custom_img_container;
      FrameLayout customImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (customImgContainer == null) {
        break missingId;
      }

      id = R.id.custom_item_container;
      LinearLayout customItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (customItemContainer == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new CustomMyInfoItemBinding((FrameLayout) rootView, customArrow, customContent,
          customDivider, customImg, customImgContainer, customItemContainer, customTitle);
    }
    // Reached only through a break, while id still holds the ID that failed. For example, if
    // custom_arrow and custom_content are found but custom_divider is not, the message ends with
    // custom_divider in the package:type/entry form getResourceName returns, and the later IDs are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
