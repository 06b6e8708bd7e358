/*
 * Wraps the include_toolbar_light layout with the same structure as IncludeToolbarBinding: a
 * LinearLayout root containing a Toolbar. bind finds the Toolbar by id, and the root doubles as
 * toolbarContainer. The two classes share no code, so a change to one layout's views needs its own
 * binding to match.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class IncludeToolbarLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Private, so the only route to an instance is bind after the toolbar lookup succeeds.
   */
  private IncludeToolbarLightBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives this layout's root even when the caller asked for
    // attaching.
    View root = inflater.inflate(R.layout.include_toolbar_light, parent, false);
    if (attachToParent) {
      // parent has to be non-null here, because attachToParent being true is the only guard.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarLightBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.toolbar;
      // A missing toolbar id ends the block early, and the error path names it.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarContainer is the root cast to LinearLayout. It is the same object as rootView, and
      // another root type throws ClassCastException.
      LinearLayout toolbarContainer = (LinearLayout) rootView;

      return new IncludeToolbarLightBinding((LinearLayout) rootView, toolbar, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
