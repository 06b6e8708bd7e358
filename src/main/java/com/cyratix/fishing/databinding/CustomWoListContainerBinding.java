/*
 * Binds the custom_wo_list_container layout: a FrameLayout root holding a required LinearLayout
 * and a required TextView. Either inflate overload inflates the layout, optionally attaches it and
 * calls bind. bind finds custom_item_container and then custom_state_txt. It builds the binding
 * only when both exist, and otherwise throws a NullPointerException naming the first ID it could
 * not find.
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

public final class CustomWoListContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout customItemContainer;

  @NonNull
  public final TextView customStateTxt;

  /**
   * Private, so the only instances are those bind builds after both lookups succeed.
   */
  private CustomWoListContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout customItemContainer, @NonNull TextView customStateTxt) {
    this.rootView = rootView;
    this.customItemContainer = customItemContainer;
    this.customStateTxt = customStateTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWoListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWoListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The addView below does any attaching and fails if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.custom_wo_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWoListContainerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. If custom_item_container is missing, the break comes
    // before custom_state_txt is searched, so the message names custom_item_container even if both
    // are absent.
    missingId: {
      id = R.id.custom_item_container;
      // Cast on assignment, so a view with this ID that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout customItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (customItemContainer == null) {
        break missingId;
      }

      id = R.id.custom_state_txt;
      TextView customStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (customStateTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CustomWoListContainerBinding((FrameLayout) rootView, customItemContainer,
          customStateTxt);
    }
    // getResourceName turns the failed ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
