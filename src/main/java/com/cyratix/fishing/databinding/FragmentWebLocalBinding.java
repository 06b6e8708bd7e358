/*
 * Gives typed access to the fragment_web_local layout: its FrameLayout root and a single
 * LocalWebProgressView. Inflation goes through the inflate overloads, which forward the root to
 * bind. bind locates the view by id and only then calls the private constructor, so no instance
 * exists with the field unset.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.webview.LocalWebProgressView;

public final class FragmentWebLocalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalWebProgressView webview;

  private FragmentWebLocalBinding(@NonNull FrameLayout rootView,
      @NonNull LocalWebProgressView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied without adding the view. The manual addView below
    // covers attachToParent, and a true value with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.fragment_web_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebLocalBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.webview;
      // The lookup never matches the root itself, only views beneath it. The declared local type
      // forces a cast, so a different view class under this id throws ClassCastException.
      LocalWebProgressView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new FragmentWebLocalBinding((FrameLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
