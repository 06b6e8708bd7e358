/*
 * Binds the fragment_photo_clock_in layout, a LinearLayout root that holds four form widgets, to
 * typed fields. inflate inflates the layout and passes it to bind. bind looks up each widget by ID
 * in a fixed order and then either builds the binding through the private constructor or throws an
 * exception naming the first ID it could not find.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;

public final class FragmentPhotoClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSign;

  @NonNull
  public final FormMultiInput pdYy;

  @NonNull
  public final FormImageSelect vImageSelect;

  @NonNull
  public final FormPickItem vProject;

  private FragmentPhotoClockInBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSign, @NonNull FormMultiInput pdYy,
      @NonNull FormImageSelect vImageSelect, @NonNull FormPickItem vProject) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.pdYy = pdYy;
    this.vImageSelect = vImageSelect;
    this.vProject = vProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and is not attached.
   */
  @NonNull
  public static FragmentPhotoClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it; the
   * inflater itself never attaches the root.
   */
  @NonNull
  public static FragmentPhotoClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoClockInBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the first missing ID.
    int id;
    missingId: {
      id = R.id.btn_sign;
      FormSubmitBtn btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.pd_yy;
      FormMultiInput pdYy = ViewBindings.findChildViewById(rootView, id);
      if (pdYy == null) {
        break missingId;
      }

      id = R.id.v_image_select;
      FormImageSelect vImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (vImageSelect == null) {
        break missingId;
      }

      id = R.id.v_project;
      FormPickItem vProject = ViewBindings.findChildViewById(rootView, id);
      if (vProject == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentPhotoClockInBinding((LinearLayout) rootView, btnSign, pdYy, vImageSelect,
          vProject);
    }
    // Example: a layout that lacks v_project but holds the other three widgets fails here with a
    // message ending in id/v_project.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
