/*
 * Binds the single RecyclerView, customRecycler, inside the FrameLayout root of the
 * custom_form_progress_indicator layout. The inflate overloads create the layout and pass its root
 * to bind. Bind either wraps the root and the RecyclerView or throws a NullPointerException naming
 * custom_recycler.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class CustomFormProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found among the root's views by bind, and never null once a binding exists.
   */
  @NonNull
  public final RecyclerView customRecycler;

  private CustomFormProgressIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView customRecycler) {
    this.rootView = rootView;
    this.customRecycler = customRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here and applied by the addView below instead, which fails on
    // a null parent.
    View root = inflater.inflate(R.layout.custom_form_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormProgressIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup there is one way out of the block, so a missing custom_recycler is
      // the only failure the message below can name.
      id = R.id.custom_recycler;
      RecyclerView customRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customRecycler == null) {
        break missingId;
      }

      return new CustomFormProgressIndicatorBinding((FrameLayout) rootView, customRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
