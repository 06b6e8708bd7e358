/*
 * Holds typed references to the views of the fragment_my_main layout: a NestedScrollView root with
 * an avatar, name, description and title texts, a RecyclerView, a share button and a column of
 * MyPressItem rows. Callers get an instance from inflate, which builds the view tree and hands its
 * root to bind, or by calling bind directly on a view that is already inflated. bind looks up
 * every child by id once and passes them to the private constructor. The public fields are
 * therefore set a single time and never reassigned.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.MyPressItem;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心
 */
public final class FragmentMyMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arcView;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final RecyclerView iconRecycler;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * All eleven MyPressItem rows are required in the same way as every other view here; removing
   * any one of them from the layout makes bind throw.
   */
  @NonNull
  public final MyPressItem itemCacheClear;

  @NonNull
  public final MyPressItem itemEnvChange;

  @NonNull
  public final MyPressItem itemExit;

  @NonNull
  public final MyPressItem itemFeedback;

  @NonNull
  public final MyPressItem itemNotificationsSettings;

  @NonNull
  public final MyPressItem itemPrivacy;

  @NonNull
  public final MyPressItem itemPwdModify;

  @NonNull
  public final MyPressItem itemRoleChange;

  @NonNull
  public final MyPressItem itemUserAgreement;

  @NonNull
  public final MyPressItem itemVersion;

  @NonNull
  public final MyPressItem itemWeb;

  @NonNull
  public final TextView tTzIcon;

  @NonNull
  public final TextView tVersionIcon;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final ConstraintLayout vAvatarContainer;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null against the same view tree; the constructor itself only stores the
   * references.
   */
  private FragmentMyMainBinding(@NonNull NestedScrollView rootView, @NonNull ImageView arcView,
      @NonNull FrameLayout btnShare, @NonNull RecyclerView iconRecycler,
      @NonNull CircleImageView imgAvatar, @NonNull MyPressItem itemCacheClear,
      @NonNull MyPressItem itemEnvChange, @NonNull MyPressItem itemExit,
      @NonNull MyPressItem itemFeedback, @NonNull MyPressItem itemNotificationsSettings,
      @NonNull MyPressItem itemPrivacy, @NonNull MyPressItem itemPwdModify,
      @NonNull MyPressItem itemRoleChange, @NonNull MyPressItem itemUserAgreement,
      @NonNull MyPressItem itemVersion, @NonNull MyPressItem itemWeb, @NonNull TextView tTzIcon,
      @NonNull TextView tVersionIcon, @NonNull TextView txtDesc, @NonNull TextView txtName,
      @NonNull TextView txtTitle, @NonNull TextView txtVersion,
      @NonNull ConstraintLayout vAvatarContainer) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.btnShare = btnShare;
    this.iconRecycler = iconRecycler;
    this.imgAvatar = imgAvatar;
    this.itemCacheClear = itemCacheClear;
    this.itemEnvChange = itemEnvChange;
    this.itemExit = itemExit;
    this.itemFeedback = itemFeedback;
    this.itemNotificationsSettings = itemNotificationsSettings;
    this.itemPrivacy = itemPrivacy;
    this.itemPwdModify = itemPwdModify;
    this.itemRoleChange = itemRoleChange;
    this.itemUserAgreement = itemUserAgreement;
    this.itemVersion = itemVersion;
    this.itemWeb = itemWeb;
    this.tTzIcon = tTzIcon;
    this.tVersionIcon = tVersionIcon;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
    this.vAvatarContainer = vAvatarContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, with parent only supplying layout params, so bind
    // receives the layout root rather than the parent; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_my_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so when a break leaves the block it names exactly
    // the view that was not found.
    int id;
    // Views are checked in a fixed order and the first missing one ends the search; if item_exit
    // is absent, arcView through itemEnvChange resolve, id stays at R.id.item_exit, and only that
    // view is reported even if later ones are absent too.
    missingId: {
      id = R.id.arcView;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException here instead of producing
      // the missing-id error.
      ImageView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.btn_share;
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.icon_recycler;
      RecyclerView iconRecycler = ViewBindings.findChildViewById(rootView, id);
      if (iconRecycler == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.item_cache_clear;
      MyPressItem itemCacheClear = ViewBindings.findChildViewById(rootView, id);
      if (itemCacheClear == null) {
        break missingId;
      }

      id = R.id.item_env_change;
      MyPressItem itemEnvChange = ViewBindings.findChildViewById(rootView, id);
      if (itemEnvChange == null) {
        break missingId;
      }

      id = R.id.item_exit;
      MyPressItem itemExit = ViewBindings.findChildViewById(rootView, id);
      if (itemExit == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      MyPressItem itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_notifications_settings;
      MyPressItem itemNotificationsSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationsSettings == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      MyPressItem itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_pwd_modify;
      MyPressItem itemPwdModify = ViewBindings.findChildViewById(rootView, id);
      if (itemPwdModify == null) {
        break missingId;
      }

      id = R.id.item_role_change;
      MyPressItem itemRoleChange = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleChange == null) {
        break missingId;
      }

      id = R.id.item_user_agreement;
      MyPressItem itemUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemUserAgreement == null) {
        break missingId;
      }

      id = R.id.item_version;
      MyPressItem itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.item_web;
      MyPressItem itemWeb = ViewBindings.findChildViewById(rootView, id);
      if (itemWeb == null) {
        break missingId;
      }

      id = R.id.t_tz_icon;
      TextView tTzIcon = ViewBindings.findChildViewById(rootView, id);
      if (tTzIcon == null) {
        break missingId;
      }

      id = R.id.t_version_icon;
      TextView tVersionIcon = ViewBindings.findChildViewById(rootView, id);
      if (tVersionIcon == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.v_avatar_container;
      ConstraintLayout vAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast needs the inflated root to be
      // a NestedScrollView, otherwise ClassCastException is thrown at this point.
      return new FragmentMyMainBinding((NestedScrollView) rootView, arcView, btnShare, iconRecycler,
          imgAvatar, itemCacheClear, itemEnvChange, itemExit, itemFeedback,
          itemNotificationsSettings, itemPrivacy, itemPwdModify, itemRoleChange, itemUserAgreement,
          itemVersion, itemWeb, tTzIcon, tVersionIcon, txtDesc, txtName, txtTitle, txtVersion,
          vAvatarContainer);
    }
    // Reached only through a break; the integer id is turned into its full resource name so the
    // exception message shows the layout id of the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
