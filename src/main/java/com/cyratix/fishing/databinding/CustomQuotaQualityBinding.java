/*
 * Gives typed access to the views of the custom_quota_quality layout: a FrameLayout root and six
 * text views named as two numbered sets of title, name and percent. Callers get an instance from
 * inflate or bind. inflate only produces the root and delegates to bind, which looks up each text
 * view by ID and builds the binding when all six exist. Every public field is therefore non-null,
 * and a missing view raises an exception naming its ID instead of returning a partial binding.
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

public final class CustomQuotaQualityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customName1;

  @NonNull
  public final TextView customName2;

  @NonNull
  public final TextView customPercent1;

  @NonNull
  public final TextView customPercent2;

  @NonNull
  public final TextView customTitle1;

  @NonNull
  public final TextView customTitle2;

  /**
   * All six parameters are TextViews, so the positional order must match the call in bind to keep
   * each field tied to its own ID.
   */
  private CustomQuotaQualityBinding(@NonNull FrameLayout rootView, @NonNull TextView customName1,
      @NonNull TextView customName2, @NonNull TextView customPercent1,
      @NonNull TextView customPercent2, @NonNull TextView customTitle1,
      @NonNull TextView customTitle2) {
    this.rootView = rootView;
    this.customName1 = customName1;
    this.customName2 = customName2;
    this.customPercent1 = customPercent1;
    this.customPercent2 = customPercent2;
    this.customTitle1 = customTitle1;
    this.customTitle2 = customTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQuotaQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQuotaQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, then adds the view
    // itself, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_quota_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomQuotaQualityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.custom_name1;
      TextView customName1 = ViewBindings.findChildViewById(rootView, id);
      if (customName1 == null) {
        break missingId;
      }

      id = R.id.custom_name2;
      TextView customName2 = ViewBindings.findChildViewById(rootView, id);
      if (customName2 == null) {
        break missingId;
      }

      id = R.id.custom_percent1;
      TextView customPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (customPercent1 == null) {
        break missingId;
      }

      id = R.id.custom_percent2;
      TextView customPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (customPercent2 == null) {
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

      return new CustomQuotaQualityBinding((FrameLayout) rootView, customName1, customName2,
          customPercent1, customPercent2, customTitle1, customTitle2);
    }
    // Only reached after a break. With custom_percent1 missing, the message names custom_percent1
    // and the remaining three IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
