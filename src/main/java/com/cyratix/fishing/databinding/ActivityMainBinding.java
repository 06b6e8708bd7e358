/*
 * Binds activity_main to five typed views under a ConstraintLayout root. inflate creates the tree
 * and passes it to bind, which looks each id up in a fixed order and throws a NullPointerException
 * naming the first one absent; only when all five are found does it build the binding. Callers
 * then use the fields instead of findViewById.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds activity_main: the tab fragment container above the bottom navigation, and the
 * no-menu panel (relogin button and role list) shown when the user has no tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final TextView btnReLogin;

  @NonNull
  public final FrameLayout homeFragmentContainer;

  @NonNull
  public final RecyclerView recyclerRole;

  @NonNull
  public final LinearLayout vEmpty;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavView, @NonNull TextView btnReLogin, @NonNull FrameLayout homeFragmentContainer, @NonNull RecyclerView recyclerRole, @NonNull LinearLayout vEmpty) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.btnReLogin = btnReLogin;
    this.homeFragmentContainer = homeFragmentContainer;
    this.recyclerRole = recyclerRole;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root, not parent; attachToParent true
    // requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // id is reassigned before each lookup, so on break it still holds the id that failed; if both
    // btn_re_login and v_empty are absent, the message names btn_re_login, the one checked first.
    missingId: {
      id = R.id.bottom_nav_view;
      // findChildViewById searches the root's descendants, so each of these views may sit at any
      // depth in the layout.
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.btn_re_login;
      TextView btnReLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnReLogin == null) {
        break missingId;
      }

      id = R.id.home_fragment_container;
      FrameLayout homeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_role;
      RecyclerView recyclerRole = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRole == null) {
        break missingId;
      }

      id = R.id.v_empty;
      LinearLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The root cast is unchecked until here and throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavView, btnReLogin, homeFragmentContainer, recyclerRole, vEmpty);
    }
    // Reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
