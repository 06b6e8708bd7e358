/*
 * Gives typed access to the one WheelView in the fragment_test_wheel layout, whose root is a
 * LinearLayout. inflate produces the view tree, and bind finds the wheel by ID. It wraps the wheel
 * with the root, or throws a NullPointerException naming wheel_option if the wheel is not there.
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
import com.cyratix.fishing.widget.loop.WheelView;

public final class FragmentTestWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelOption;

  private FragmentTestWheelBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wheelOption) {
    this.rootView = rootView;
    this.wheelOption = wheelOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflater returns the LinearLayout root itself. addView
    // below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // wheel_option is the only ID checked, so it is the only name the exception below can
      // report.
      id = R.id.wheel_option;
      WheelView wheelOption = ViewBindings.findChildViewById(rootView, id);
      if (wheelOption == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentTestWheelBinding((LinearLayout) rootView, wheelOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
