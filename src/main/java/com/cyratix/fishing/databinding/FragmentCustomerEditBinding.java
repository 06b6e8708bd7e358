/*
 * Holds typed references to the widgets of the customer edit form layout, so callers read fields
 * instead of repeating id lookups. The two inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by id in field order, and
 * only when all are found does it call the private constructor to store them. The root must be a
 * DefLoadingView, and getRoot and mLoadingView both return that same object. If any required id is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.customer.CustomerDateItem;
import com.cyratix.fishing.widget.customer.CustomerInputItem;
import com.cyratix.fishing.widget.customer.CustomerMultiInputItem;
import com.cyratix.fishing.widget.customer.CustomerSelectItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.load.DefLoadingView;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once
 * and is non-null by the time a caller sees it.
 */
public final class FragmentCustomerEditBinding implements ViewBinding {
  /**
   * Same object as mLoadingView. It is kept private and returned by getRoot, which narrows the
   * ViewBinding return type to DefLoadingView.
   */
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final ImageView ivRz;

  @NonNull
  public final ImageView ivRz2;

  @NonNull
  public final LinearLayoutCompat llRz;

  @NonNull
  public final LinearLayoutCompat llRz2;

  @NonNull
  public final LinearLayoutCompat llSm;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final TextView tvRz;

  @NonNull
  public final TextView tvRz2;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final CustomerDateItem vBaseBirth;

  @NonNull
  public final CustomerSelectItem vBaseEdu;

  @NonNull
  public final CustomerSelectItem vBaseId;

  @NonNull
  public final CustomerSelectItem vBaseMarry;

  @NonNull
  public final CustomerInputItem vBaseName;

  @NonNull
  public final CustomerInputItem vBasePhone;

  @NonNull
  public final CustomerInputItem vBasePhone2;

  @NonNull
  public final CustomerInputItem vBasePhone3;

  @NonNull
  public final CustomerSelectItem vBaseReceiver;

  @NonNull
  public final CustomerSelectItem vBaseSex;

  @NonNull
  public final CustomerInputItem vBaseYzm;

  @NonNull
  public final CustomerInputItem vContactMail;

  @NonNull
  public final CustomerInputItem vContactPhone;

  @NonNull
  public final CustomerInputItem vContactQq;

  @NonNull
  public final CustomerInputItem vContactWx;

  @NonNull
  public final CustomerMultiInputItem vExtraAddress;

  @NonNull
  public final CustomerInputItem vExtraCardNum;

  @NonNull
  public final CustomerSelectItem vExtraCardType;

  @NonNull
  public final CustomerSelectItem vExtraCardType2;

  @NonNull
  public final CustomerSelectItem vExtraCitizen;

  @NonNull
  public final CustomerInputItem vExtraLocation;

  @NonNull
  public final CustomerSelectItem vExtraNation;

  @NonNull
  public final CustomerInputItem vExtraResidence;

  private FragmentCustomerEditBinding(@NonNull DefLoadingView rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull ImageView ivRz, @NonNull ImageView ivRz2,
      @NonNull LinearLayoutCompat llRz, @NonNull LinearLayoutCompat llRz2,
      @NonNull LinearLayoutCompat llSm, @NonNull DefLoadingView mLoadingView,
      @NonNull NestedScrollView mScrollView, @NonNull TextView tvRz, @NonNull TextView tvRz2,
      @NonNull TextView tvSm, @NonNull CustomerDateItem vBaseBirth,
      @NonNull CustomerSelectItem vBaseEdu, @NonNull CustomerSelectItem vBaseId,
      @NonNull CustomerSelectItem vBaseMarry, @NonNull CustomerInputItem vBaseName,
      @NonNull CustomerInputItem vBasePhone, @NonNull CustomerInputItem vBasePhone2,
      @NonNull CustomerInputItem vBasePhone3, @NonNull CustomerSelectItem vBaseReceiver,
      @NonNull CustomerSelectItem vBaseSex, @NonNull CustomerInputItem vBaseYzm,
      @NonNull CustomerInputItem vContactMail, @NonNull CustomerInputItem vContactPhone,
      @NonNull CustomerInputItem vContactQq, @NonNull CustomerInputItem vContactWx,
      @NonNull CustomerMultiInputItem vExtraAddress, @NonNull CustomerInputItem vExtraCardNum,
      @NonNull CustomerSelectItem vExtraCardType, @NonNull CustomerSelectItem vExtraCardType2,
      @NonNull CustomerSelectItem vExtraCitizen, @NonNull CustomerInputItem vExtraLocation,
      @NonNull CustomerSelectItem vExtraNation, @NonNull CustomerInputItem vExtraResidence) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivRz = ivRz;
    this.ivRz2 = ivRz2;
    this.llRz = llRz;
    this.llRz2 = llRz2;
    this.llSm = llSm;
    this.mLoadingView = mLoadingView;
    this.mScrollView = mScrollView;
    this.tvRz = tvRz;
    this.tvRz2 = tvRz2;
    this.tvSm = tvSm;
    this.vBaseBirth = vBaseBirth;
    this.vBaseEdu = vBaseEdu;
    this.vBaseId = vBaseId;
    this.vBaseMarry = vBaseMarry;
    this.vBaseName = vBaseName;
    this.vBasePhone = vBasePhone;
    this.vBasePhone2 = vBasePhone2;
    this.vBasePhone3 = vBasePhone3;
    this.vBaseReceiver = vBaseReceiver;
    this.vBaseSex = vBaseSex;
    this.vBaseYzm = vBaseYzm;
    this.vContactMail = vContactMail;
    this.vContactPhone = vContactPhone;
    this.vContactQq = vContactQq;
    this.vContactWx = vContactWx;
    this.vExtraAddress = vExtraAddress;
    this.vExtraCardNum = vExtraCardNum;
    this.vExtraCardType = vExtraCardType;
    this.vExtraCardType2 = vExtraCardType2;
    this.vExtraCitizen = vExtraCitizen;
    this.vExtraLocation = vExtraLocation;
    this.vExtraNation = vExtraNation;
    this.vExtraResidence = vExtraResidence;
  }

  /**
   * Returns the top view of the inflated tree, which is the same instance as mLoadingView.
   */
  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it.
    // attachToRoot stays false so the inflated root itself is returned, not the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_customer_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Takes any already inflated tree, not only one made by inflate. Its root must be a
   * DefLoadingView and must contain every required id.
   */
  @NonNull
  public static FragmentCustomerEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if btn_submit is found but iv_rz is not, the second check breaks with id
    // equal to R.id.iv_rz, and later views are never looked up.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself. The result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_rz;
      ImageView ivRz = ViewBindings.findChildViewById(rootView, id);
      if (ivRz == null) {
        break missingId;
      }

      id = R.id.iv_rz2;
      ImageView ivRz2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRz2 == null) {
        break missingId;
      }

      id = R.id.ll_rz;
      LinearLayoutCompat llRz = ViewBindings.findChildViewById(rootView, id);
      if (llRz == null) {
        break missingId;
      }

      id = R.id.ll_rz2;
      LinearLayoutCompat llRz2 = ViewBindings.findChildViewById(rootView, id);
      if (llRz2 == null) {
        break missingId;
      }

      id = R.id.ll_sm;
      LinearLayoutCompat llSm = ViewBindings.findChildViewById(rootView, id);
      if (llSm == null) {
        break missingId;
      }

      // The loading view is the root itself, so it is taken by cast, because a child lookup would
      // never match the root. A root of another class throws ClassCastException here, after the
      // six lookups above have already run.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      // A NestedScrollView is required under this id. A plain ScrollView in the layout would fail
      // the cast rather than count as missing.
      id = R.id.m_scroll_view;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.tv_rz;
      TextView tvRz = ViewBindings.findChildViewById(rootView, id);
      if (tvRz == null) {
        break missingId;
      }

      id = R.id.tv_rz2;
      TextView tvRz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRz2 == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      // This is the only CustomerDateItem in the binding. The declared widget type for each id
      // must match the class the layout uses.
      id = R.id.v_base_birth;
      CustomerDateItem vBaseBirth = ViewBindings.findChildViewById(rootView, id);
      if (vBaseBirth == null) {
        break missingId;
      }

      id = R.id.v_base_edu;
      CustomerSelectItem vBaseEdu = ViewBindings.findChildViewById(rootView, id);
      if (vBaseEdu == null) {
        break missingId;
      }

      id = R.id.v_base_id;
      CustomerSelectItem vBaseId = ViewBindings.findChildViewById(rootView, id);
      if (vBaseId == null) {
        break missingId;
      }

      id = R.id.v_base_marry;
      CustomerSelectItem vBaseMarry = ViewBindings.findChildViewById(rootView, id);
      if (vBaseMarry == null) {
        break missingId;
      }

      id = R.id.v_base_name;
      CustomerInputItem vBaseName = ViewBindings.findChildViewById(rootView, id);
      if (vBaseName == null) {
        break missingId;
      }

      id = R.id.v_base_phone;
      CustomerInputItem vBasePhone = ViewBindings.findChildViewById(rootView, id);
      if (vBasePhone == null) {
        break missingId;
      }

      id = R.id.v_base_phone2;
      CustomerInputItem vBasePhone2 = ViewBindings.findChildViewById(rootView, id);
      if (vBasePhone2 == null) {
        break missingId;
      }

      id = R.id.v_base_phone3;
      CustomerInputItem vBasePhone3 = ViewBindings.findChildViewById(rootView, id);
      if (vBasePhone3 == null) {
        break missingId;
      }

      id = R.id.v_base_receiver;
      CustomerSelectItem vBaseReceiver = ViewBindings.findChildViewById(rootView, id);
      if (vBaseReceiver == null) {
        break missingId;
      }

      id = R.id.v_base_sex;
      CustomerSelectItem vBaseSex = ViewBindings.findChildViewById(rootView, id);
      if (vBaseSex == null) {
        break missingId;
      }

      id = R.id.v_base_yzm;
      CustomerInputItem vBaseYzm = ViewBindings.findChildViewById(rootView, id);
      if (vBaseYzm == null) {
        break missingId;
      }

      id = R.id.v_contact_mail;
      CustomerInputItem vContactMail = ViewBindings.findChildViewById(rootView, id);
      if (vContactMail == null) {
        break missingId;
      }

      id = R.id.v_contact_phone;
      CustomerInputItem vContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (vContactPhone == null) {
        break missingId;
      }

      id = R.id.v_contact_qq;
      CustomerInputItem vContactQq = ViewBindings.findChildViewById(rootView, id);
      if (vContactQq == null) {
        break missingId;
      }

      id = R.id.v_contact_wx;
      CustomerInputItem vContactWx = ViewBindings.findChildViewById(rootView, id);
      if (vContactWx == null) {
        break missingId;
      }

      // This is the only CustomerMultiInputItem. Like the others, it must exist under the root, or
      // binding stops here with its id.
      id = R.id.v_extra_address;
      CustomerMultiInputItem vExtraAddress = ViewBindings.findChildViewById(rootView, id);
      if (vExtraAddress == null) {
        break missingId;
      }

      id = R.id.v_extra_card_num;
      CustomerInputItem vExtraCardNum = ViewBindings.findChildViewById(rootView, id);
      if (vExtraCardNum == null) {
        break missingId;
      }

      id = R.id.v_extra_card_type;
      CustomerSelectItem vExtraCardType = ViewBindings.findChildViewById(rootView, id);
      if (vExtraCardType == null) {
        break missingId;
      }

      id = R.id.v_extra_card_type2;
      CustomerSelectItem vExtraCardType2 = ViewBindings.findChildViewById(rootView, id);
      if (vExtraCardType2 == null) {
        break missingId;
      }

      id = R.id.v_extra_citizen;
      CustomerSelectItem vExtraCitizen = ViewBindings.findChildViewById(rootView, id);
      if (vExtraCitizen == null) {
        break missingId;
      }

      id = R.id.v_extra_location;
      CustomerInputItem vExtraLocation = ViewBindings.findChildViewById(rootView, id);
      if (vExtraLocation == null) {
        break missingId;
      }

      id = R.id.v_extra_nation;
      CustomerSelectItem vExtraNation = ViewBindings.findChildViewById(rootView, id);
      if (vExtraNation == null) {
        break missingId;
      }

      // This is the last check. Passing it means every required view above was found, so the
      // constructor call below receives no null.
      id = R.id.v_extra_residence;
      CustomerInputItem vExtraResidence = ViewBindings.findChildViewById(rootView, id);
      if (vExtraResidence == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as mLoadingView. The cast
      // cannot fail here because the same cast already succeeded earlier.
      return new FragmentCustomerEditBinding((DefLoadingView) rootView, btnSubmit, ivRz, ivRz2,
          llRz, llRz2, llSm, mLoadingView, mScrollView, tvRz, tvRz2, tvSm, vBaseBirth, vBaseEdu,
          vBaseId, vBaseMarry, vBaseName, vBasePhone, vBasePhone2, vBasePhone3, vBaseReceiver,
          vBaseSex, vBaseYzm, vContactMail, vContactPhone, vContactQq, vContactWx, vExtraAddress,
          vExtraCardNum, vExtraCardType, vExtraCardType2, vExtraCitizen, vExtraLocation, vExtraNation,
          vExtraResidence);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, such as com.cyratix.fishing:id/iv_rz, so the message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout that lacks a required view never produces a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
