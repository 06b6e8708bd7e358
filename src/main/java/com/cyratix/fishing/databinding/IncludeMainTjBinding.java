/*
 * Wraps the include_main_tj layout so callers get its views as typed fields instead of looking
 * them up repeatedly. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the progress view and the two text views by id, then builds the binding. The root
 * ConstraintLayout is stored twice, as the private rootView and the public llMainTj, and both
 * point to one object. If any child is missing, bind throws rather than returning a partial
 * binding.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.CircleProgressView;

public final class IncludeMainTjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llMainTj;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final TextView tvGds;

  @NonNull
  public final TextView tvGss;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every view
   * exists.
   */
  private IncludeMainTjBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMainTj, @NonNull CircleProgressView progressView,
      @NonNull TextView tvGds, @NonNull TextView tvGss) {
    this.rootView = rootView;
    this.llMainTj = llMainTj;
    this.progressView = progressView;
    this.tvGds = tvGds;
    this.tvGss = tvGss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainTjBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller has to
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. Attaching by hand below
    // means bind always gets the layout's own root, never the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.include_main_tj, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainTjBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root itself is the llMainTj view, so no lookup is made. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout llMainTj = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss. If both tv_gds and tv_gss are
      // absent, only tv_gds is named in the error.
      id = R.id.progress_view;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_gds;
      TextView tvGds = ViewBindings.findChildViewById(rootView, id);
      if (tvGds == null) {
        break missingId;
      }

      id = R.id.tv_gss;
      TextView tvGss = ViewBindings.findChildViewById(rootView, id);
      if (tvGss == null) {
        break missingId;
      }

      return new IncludeMainTjBinding((ConstraintLayout) rootView, llMainTj, progressView, tvGds,
          tvGss);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
