/*
 * Binds the common building layout, a ConstraintLayout holding one required ImageView: inflate
 * builds the tree and passes it to bind, which looks up the image by id and wraps it together with
 * the root. If the id is not found, bind throws a NullPointerException carrying the id's resource
 * name.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

// ViewBinding class for fragment_common_building.xml
public final class FragmentCommonBuildingBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which is cast to ConstraintLayout; any other root type fails
   * with ClassCastException.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final ImageView img;

  private FragmentCommonBuildingBinding(
      androidx.constraintlayout.widget.ConstraintLayout rootView, ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBuildingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Only reached once img was found; with a single lookup, any failure names img.
      return new FragmentCommonBuildingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
