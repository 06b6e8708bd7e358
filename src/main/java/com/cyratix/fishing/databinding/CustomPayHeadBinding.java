/*
 * Gives typed access to the views of the custom_pay_head layout, a FrameLayout root with an image
 * and six text views for name, house, contact and three numbered titles. Construction goes through
 * inflate, then bind, then the private constructor. bind fetches each child by ID in the order the
 * fields are declared and stops at the first one it cannot find. Because the constructor runs only
 * after every lookup succeeds, callers can use any field without a null check. The binding keeps
 * the root so getRoot can return it for attaching.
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

public final class CustomPayHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customContact;

  @NonNull
  public final TextView customHouse;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView customName;

  @NonNull
  public final TextView customTitle1;

  @NonNull
  public final TextView customTitle2;

  @NonNull
  public final TextView customTitle3;

  /**
   * Private, so an instance is only made by bind with its views already looked up.
   */
  private CustomPayHeadBinding(@NonNull FrameLayout rootView, @NonNull TextView customContact,
      @NonNull TextView customHouse, @NonNull ImageView customIcon, @NonNull TextView customName,
      @NonNull TextView customTitle1, @NonNull TextView customTitle2,
      @NonNull TextView customTitle3) {
    this.rootView = rootView;
    this.customContact = customContact;
    this.customHouse = customHouse;
    this.customIcon = customIcon;
    this.customName = customName;
    this.customTitle1 = customTitle1;
    this.customTitle2 = customTitle2;
    this.customTitle3 = customTitle3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must still add the returned root
    // to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_pay_head, parent, false);
    // Attaching is done here rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPayHeadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.custom_contact;
      TextView customContact = ViewBindings.findChildViewById(rootView, id);
      if (customContact == null) {
        break missingId;
      }

      id = R.id.custom_house;
      TextView customHouse = ViewBindings.findChildViewById(rootView, id);
      if (customHouse == null) {
        break missingId;
      }

      id = R.id.custom_icon;
      ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.custom_name;
      TextView customName = ViewBindings.findChildViewById(rootView, id);
      if (customName == null) {
        break missingId;
      }

      id = R.id.custom_title1;
      TextView customTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (customTitle1 == null) {
        break missingId;
      }

      id = R.id.custom_title2;
      TextView customTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (customTitle2 == null) {
        break missingId;
      }

      id = R.id.custom_title3;
      TextView customTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (customTitle3 == null) {
        break missingId;
      }

      return new CustomPayHeadBinding((FrameLayout) rootView, customContact, customHouse,
          customIcon, customName, customTitle1, customTitle2, customTitle3);
    }
    // id holds the last ID assigned before the break. If custom_title2 is missing, the exception
    // names custom_title2 even if custom_title3 is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
