/*
 * Binds the login-main layout: a FrameLayout root with seventeen required child views, among them
 * five TextViews, two ImageViews, four EditInputLayout fields and four LinearLayout containers.
 * inflate builds the layout and passes its root to bind. bind resolves every child by id in field
 * order, throws NullPointerException naming the first absent one, and otherwise hands all of them
 * to the private constructor. Callers then reach each view through a public final field that is
 * set once and never re-queried, and getRoot gives the FrameLayout itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.DefPressIcon;
import com.cyratix.fishing.widget.common.EditInputLayout;
import com.torravik.common.widget.PressTextView;

public final class FragmentLoginMainBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout to match the cast in bind; getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction;

  /**
   * Custom view types such as DefPressIcon, PressTextView and EditInputLayout must match the
   * classes in the layout. findChildViewById returns them through a generic cast, so a mismatch
   * shows up as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final DefPressIcon btnBack;

  @NonNull
  public final PressTextView btnFindPwd;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSms;

  @NonNull
  public final ImageView checkAgree;

  @NonNull
  public final ImageView imgEye;

  /**
   * All four EditInputLayout fields are required; removing any of their ids from the layout makes
   * bind throw.
   */
  @NonNull
  public final EditInputLayout inputAccount;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final EditInputLayout inputPhone;

  @NonNull
  public final EditInputLayout inputPwd;

  @NonNull
  public final EditInputLayout inputSms;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView txtAgreement;

  @NonNull
  public final LinearLayout vContainerAccount;

  @NonNull
  public final LinearLayout vContainerPhone;

  /**
   * Takes arguments in the same order bind resolves them. Being private, every instance comes from
   * bind with all seventeen views already checked.
   */
  private FragmentLoginMainBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAction,
      @NonNull DefPressIcon btnBack, @NonNull PressTextView btnFindPwd,
      @NonNull TextView btnLogin, @NonNull TextView btnSms, @NonNull ImageView checkAgree,
      @NonNull ImageView imgEye, @NonNull EditInputLayout inputAccount,
      @NonNull LinearLayout inputContainer, @NonNull EditInputLayout inputPhone,
      @NonNull EditInputLayout inputPwd, @NonNull EditInputLayout inputSms,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvAppName,
      @NonNull TextView txtAgreement, @NonNull LinearLayout vContainerAccount,
      @NonNull LinearLayout vContainerPhone) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.btnFindPwd = btnFindPwd;
    this.btnLogin = btnLogin;
    this.btnSms = btnSms;
    this.checkAgree = checkAgree;
    this.imgEye = imgEye;
    this.inputAccount = inputAccount;
    this.inputContainer = inputContainer;
    this.inputPhone = inputPhone;
    this.inputPwd = inputPwd;
    this.inputSms = inputSms;
    this.titleContainer = titleContainer;
    this.tvAppName = tvAppName;
    this.txtAgreement = txtAgreement;
    this.vContainerAccount = vContainerAccount;
    this.vContainerPhone = vContainerPhone;
  }

  /**
   * Returns the root as FrameLayout, the type bind cast it to, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, not parent; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If both btn_sms and img_eye are
    // absent, id is left on btn_sms and img_eye is never looked up.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      DefPressIcon btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // btnFindPwd is the only PressTextView, a type from a separate common widget package; the
      // layout must declare that class for the assignment to succeed.
      id = R.id.btn_find_pwd;
      PressTextView btnFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPwd == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      TextView btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.check_agree;
      ImageView checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.input_account;
      EditInputLayout inputAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      EditInputLayout inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.input_sms;
      EditInputLayout inputSms = ViewBindings.findChildViewById(rootView, id);
      if (inputSms == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.txt_agreement;
      TextView txtAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreement == null) {
        break missingId;
      }

      // The two v_container LinearLayouts are checked last, so they are reported only when every
      // earlier view is present.
      id = R.id.v_container_account;
      LinearLayout vContainerAccount = ViewBindings.findChildViewById(rootView, id);
      if (vContainerAccount == null) {
        break missingId;
      }

      id = R.id.v_container_phone;
      LinearLayout vContainerPhone = ViewBindings.findChildViewById(rootView, id);
      if (vContainerPhone == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a root of another type passes every lookup and
      // then throws ClassCastException.
      return new FragmentLoginMainBinding((FrameLayout) rootView, btnAction, btnBack, btnFindPwd,
          btnLogin, btnSms, checkAgree, imgEye, inputAccount, inputContainer, inputPhone, inputPwd,
          inputSms, titleContainer, tvAppName, txtAgreement, vContainerAccount, vContainerPhone);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
