/*
 * Binds activity_login without any id lookups: the root FrameLayout is returned both from getRoot
 * and as loginFrame, so both refer to one view.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratix.fishing.R;

/**
 * Binds activity_login: a bare frame (the root itself) that holds the login fragment.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loginFrame;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loginFrame) {
    this.rootView = rootView;
    this.loginFrame = loginFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id, so a null root is the only failure checked here; a root that is
    // not a FrameLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // loginFrame is the root itself, not a child, so no id lookup is needed.
    FrameLayout loginFrame = (FrameLayout) rootView;
    return new ActivityLoginBinding((FrameLayout) rootView, loginFrame);
  }
}
