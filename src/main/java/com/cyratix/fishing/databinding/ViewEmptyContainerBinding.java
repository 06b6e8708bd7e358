/*
 * Binds view_empty_container: a ConstraintLayout root and nine named views beneath it, made up of
 * three containers, two images, three texts and a PressTextView. inflate builds the tree. bind
 * looks up all nine ids in a fixed order and returns a binding only when every one is present. The
 * class changes no visibility or content itself; callers work with the exposed fields, and getRoot
 * gives the root to place on screen.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.torravik.common.widget.PressTextView;

public final class ViewEmptyContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PressTextView comes from com.torravik.common.widget, so the layout must use that class for this id.
   */
  @NonNull
  public final PressTextView btnErrorRefresh;

  @NonNull
  public final FrameLayout containerEmpty;

  @NonNull
  public final FrameLayout containerError;

  /**
   * A LinearLayout, unlike the two FrameLayout containers, so code that sets layout params on it
   * or casts it must use the LinearLayout type.
   */
  @NonNull
  public final LinearLayout containerLoading;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtLoading;

  /**
   * The ten parameters follow the order of the fields. Callers cannot reach this constructor, so
   * every reference comes from one successful bind.
   */
  private ViewEmptyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressTextView btnErrorRefresh, @NonNull FrameLayout containerEmpty,
      @NonNull FrameLayout containerError, @NonNull LinearLayout containerLoading,
      @NonNull ImageView imgEmpty, @NonNull ImageView imgError, @NonNull TextView txtEmpty,
      @NonNull TextView txtError, @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.btnErrorRefresh = btnErrorRefresh;
    this.containerEmpty = containerEmpty;
    this.containerError = containerError;
    this.containerLoading = containerLoading;
    this.imgEmpty = imgEmpty;
    this.imgError = imgError;
    this.txtEmpty = txtEmpty;
    this.txtError = txtError;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; the root is attached solely by addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing the refresh button fails before any other view is
      // considered.
      id = R.id.btn_error_refresh;
      PressTextView btnErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRefresh == null) {
        break missingId;
      }

      id = R.id.container_empty;
      FrameLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = R.id.container_error;
      FrameLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.container_loading;
      LinearLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      // The lookup order decides which id the exception names. If both img_empty and txt_error are
      // absent, the lookup stops at img_empty, the earlier check, and only that id is reported.
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Last check: reaching the return below proves that all nine lookups returned non-null
      // views.
      id = R.id.txt_loading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout whose root has another
      // type throws ClassCastException here instead of the missing-view message.
      return new ViewEmptyContainerBinding((ConstraintLayout) rootView, btnErrorRefresh,
          containerEmpty, containerError, containerLoading, imgEmpty, imgError, txtEmpty, txtError,
          txtLoading);
    }
    // Resolves the id to its resource name, such as "com.cyratix.fishing:id/txt_loading", so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
