/*
 * Maps the custom_form_photo_take layout onto typed fields: a LinearLayout root holding two
 * TextViews, a FrameLayout container and a RecyclerView. The inflate overloads build that layout
 * and pass the root to bind. Bind resolves the four children in a fixed order, or throws a
 * NullPointerException naming the first one it cannot find.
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

public final class CustomFormPhotoTakeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can return that type without a cast at call sites.
   */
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

  private CustomFormPhotoTakeBinding(@NonNull LinearLayout rootView,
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
  public static CustomFormPhotoTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormPhotoTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent forced false here, a non-null parent contributes only the root's layout
    // params. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.custom_form_photo_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormPhotoTakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in turn: num, title, title container, recycler. The first null breaks out
    // with id left at that view's id, so later views are never searched.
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

      return new CustomFormPhotoTakeBinding((LinearLayout) rootView, customNum, customTitle,
          customTitleContainer, imgRecycler);
    }
    // Example: if only img_recycler is absent, the first three lookups succeed, id ends as
    // R.id.img_recycler, and the message gives that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
