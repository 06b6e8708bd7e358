/*
 * Holds the inflated item_home_index layout: a LinearLayout root, a CircleProgressView and three
 * TextViews. Either inflate overload builds the view tree and passes it to bind. bind checks the
 * four children in a fixed order and creates the binding only when all exist; otherwise it throws
 * for the first one missing. The fields are final, so a binding keeps pointing at the views it was
 * created with.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.CircleProgressView;

public final class ItemHomeIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so a view with this id but of another class fails with
   * ClassCastException when it is assigned in bind, not later.
   */
  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final TextView txtIndex1;

  @NonNull
  public final TextView txtIndex2;

  @NonNull
  public final TextView txtTitle;

  private ItemHomeIndexBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView progressView, @NonNull TextView txtIndex1,
      @NonNull TextView txtIndex2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.txtIndex1 = txtIndex1;
    this.txtIndex2 = txtIndex2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root and nothing is attached.
    // The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIndexBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Order decides the message. For example, if progress_view and txt_index1 exist but txt_index2
    // does not, id equals R.id.txt_index2 when the block exits, the exception names it, and
    // txt_title is never looked up.
    missingId: {
      id = R.id.progress_view;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.txt_index1;
      TextView txtIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex1 == null) {
        break missingId;
      }

      id = R.id.txt_index2;
      TextView txtIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemHomeIndexBinding((LinearLayout) rootView, progressView, txtIndex1, txtIndex2,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
