/*
 * Gives typed access to the fragment_home_two_level layout: a back PressTextView and two
 * RecyclerViews, all held in final fields. Both inflate overloads end in bind, and bind requires
 * every child to be present. If one is missing, bind throws a NullPointerException naming the
 * first missing id instead of returning a binding.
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
import com.torravik.common.widget.PressTextView;

public final class FragmentHomeTwoLevelBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast requires the layout root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressTextView btnBack;

  @NonNull
  public final RecyclerView recycleIcon;

  @NonNull
  public final RecyclerView recycleRole;

  private FragmentHomeTwoLevelBinding(@NonNull FrameLayout rootView,
      @NonNull PressTextView btnBack, @NonNull RecyclerView recycleIcon,
      @NonNull RecyclerView recycleRole) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recycleIcon = recycleIcon;
    this.recycleRole = recycleRole;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTwoLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to parent afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_two_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTwoLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order btn_back, recycle_icon, recycle_role. If recycle_icon is absent, id
    // still holds R.id.recycle_icon at the break, and recycle_role is never searched.
    missingId: {
      id = R.id.btn_back;
      PressTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycle_icon;
      RecyclerView recycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (recycleIcon == null) {
        break missingId;
      }

      id = R.id.recycle_role;
      RecyclerView recycleRole = ViewBindings.findChildViewById(rootView, id);
      if (recycleRole == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentHomeTwoLevelBinding((FrameLayout) rootView, btnBack, recycleIcon,
          recycleRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
