/*
 * Wraps the custom_echart_web layout, exposing its FrameLayout root, a TextView and a WebView.
 * inflate builds the view tree and hands it to bind. bind looks up both children and returns a
 * binding only when both exist, otherwise throwing NullPointerException with the missing id's
 * name.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomEchartWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customTxt;

  @NonNull
  public final WebView customWebView;

  private CustomEchartWebBinding(@NonNull FrameLayout rootView, @NonNull TextView customTxt,
      @NonNull WebView customWebView) {
    this.rootView = rootView;
    this.customTxt = customTxt;
    this.customWebView = customWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEchartWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not derived from any container, and the caller
    // must add getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEchartWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_echart_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEchartWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If custom_txt is absent the WebView lookup never runs. id keeps R.id.custom_txt and that
    // name ends up in the exception.
    missingId: {
      id = R.id.custom_txt;
      TextView customTxt = ViewBindings.findChildViewById(rootView, id);
      if (customTxt == null) {
        break missingId;
      }

      id = R.id.custom_web_view;
      WebView customWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      return new CustomEchartWebBinding((FrameLayout) rootView, customTxt, customWebView);
    }
    // getResourceName resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
