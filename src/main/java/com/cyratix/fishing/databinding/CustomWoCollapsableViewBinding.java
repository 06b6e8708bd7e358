/*
 * Binds the custom_wo_collapsable_view layout: a LinearLayout root with five required children, an
 * ImageView, two TextViews and two LinearLayouts found by ID. Either inflate overload hands the
 * root to bind. bind searches the five IDs in order and throws a NullPointerException naming the
 * first one missing. Otherwise it passes them to the private constructor. Instances therefore
 * exist only with every field set.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomWoCollapsableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customCollapseArrow;

  @NonNull
  public final TextView customCollapseState;

  /**
   * A child LinearLayout found below the root, separate from rootView even though it has the same
   * type.
   */
  @NonNull
  public final LinearLayout customContainer;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final LinearLayout customVArrowContainer;

  /**
   * Private and called only from bind, which has confirmed each view is non-null.
   */
  private CustomWoCollapsableViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customCollapseArrow, @NonNull TextView customCollapseState,
      @NonNull LinearLayout customContainer, @NonNull TextView customTitle,
      @NonNull LinearLayout customVArrowContainer) {
    this.rootView = rootView;
    this.customCollapseArrow = customCollapseArrow;
    this.customCollapseState = customCollapseState;
    this.customContainer = customContainer;
    this.customTitle = customTitle;
    this.customVArrowContainer = customVArrowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWoCollapsableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWoCollapsableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. When attachToParent is true, addView attaches it
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_wo_collapsable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWoCollapsableViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported. For example, if both custom_title and
    // custom_v_arrow_container are missing, the break happens at custom_title, so only that name
    // appears in the message.
    missingId: {
      id = R.id.custom_collapse_arrow;
      ImageView customCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (customCollapseArrow == null) {
        break missingId;
      }

      id = R.id.custom_collapse_state;
      TextView customCollapseState = ViewBindings.findChildViewById(rootView, id);
      if (customCollapseState == null) {
        break missingId;
      }

      id = R.id.custom_container;
      // The result is cast on assignment, so a view with ID custom_container that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_v_arrow_container;
      LinearLayout customVArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (customVArrowContainer == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomWoCollapsableViewBinding((LinearLayout) rootView, customCollapseArrow,
          customCollapseState, customContainer, customTitle, customVArrowContainer);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
