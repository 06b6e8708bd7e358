/*
 * Turns an inflated activity_fragment_container tree into typed fields: inflate builds the tree
 * and passes it to bind, which finds content_frame beneath the root or throws a
 * NullPointerException naming that id. The root LinearLayout is exposed twice, through getRoot and
 * as fragmentContainer, so both refer to the same view.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

/**
 * Binds activity_fragment_container: a vertical root (the toolbar is added above the content at
 * runtime) holding the content_frame the hosted fragment goes into.
 */
public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout fragmentContainer;

  private ActivityFragmentContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame, @NonNull LinearLayout fragmentContainer) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params while returning
    // the layout's own root for bind; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Leaving this block by break skips the return, so the code below runs with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // fragmentContainer is the root itself, so it is cast rather than looked up;
      // findChildViewById searches only beneath the root.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      return new ActivityFragmentContainerBinding((LinearLayout) rootView, contentFrame, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
