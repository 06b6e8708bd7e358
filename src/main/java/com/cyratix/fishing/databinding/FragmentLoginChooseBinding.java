/*
 * Binds the login-choose layout's two TextViews, btnAccount and btnPhone, under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind. bind resolves both by id in that
 * order and throws NullPointerException naming the first absent one; otherwise it calls the
 * private constructor.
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

public final class FragmentLoginChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAccount;

  @NonNull
  public final TextView btnPhone;

  /**
   * Private, so instances only come from bind, which has already checked every argument.
   */
  private FragmentLoginChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAccount, @NonNull TextView btnPhone) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnPhone = btnPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_login_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both ids are absent, the break after btn_account leaves id on it, so only btn_account is
    // reported.
    missingId: {
      id = R.id.btn_account;
      TextView btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      TextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLoginChooseBinding((ConstraintLayout) rootView, btnAccount, btnPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
