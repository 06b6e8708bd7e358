/*
 * Binds item_home_approve_task: a FrameLayout root with two TextViews named as buttons, content,
 * time and title texts, a plain View divider and a LinearLayout container, all exposed as final
 * fields. bind checks seven IDs in order. It either returns a full binding or throws naming the
 * first missing one. Both inflate overloads end there.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemHomeApproveTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a TextView. bind sets no listeners, so any click handling on btnLeft or btnRight has
   * to be added by callers.
   */
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView txtContent;

  /**
   * Typed as a plain View, so any widget under txt_divider passes the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View txtDivider;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout txtUserContainer;

  private ItemHomeApproveTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull TextView txtContent, @NonNull View txtDivider,
      @NonNull TextView txtTime, @NonNull TextView txtTitle,
      @NonNull LinearLayout txtUserContainer) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.txtContent = txtContent;
    this.txtDivider = txtDivider;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtUserContainer = txtUserContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeApproveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeApproveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent alone decides whether addView runs, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_approve_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeApproveTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // These two IDs are written in camel case, unlike the rest, so the R.id names here must
      // match the layout's IDs exactly.
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_divider;
      View txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_container;
      LinearLayout txtUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtUserContainer == null) {
        break missingId;
      }

      // Five of the arguments are TextViews passed by position. Swapping any two would compile but
      // bind, for example, txtTime to the title view.
      return new ItemHomeApproveTaskBinding((FrameLayout) rootView, btnLeft, btnRight, txtContent,
          txtDivider, txtTime, txtTitle, txtUserContainer);
    }
    // The exception names the resource entry that failed, such as txt_user_container when only
    // that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
