/*
 * Binds the views of a layout whose root is a DefLoadingView to typed final fields, so a screen
 * can reach each one without repeated id lookups. Callers either inflate a fresh layout through
 * one of the two inflate methods, which both end in bind, or call bind on a view they already
 * have. bind looks up each required child by id in a fixed order and builds an instance only when
 * every view is found. The first missing view stops the lookups and raises an exception that names
 * its resource. The root also serves as the loading view, so rootView and mLoadingView hold the
 * same object.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.load.DefLoadingView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class FragmentWoProposalDetailBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  /**
   * This is not a child view: bind passes the cast root here as well, so it always equals what
   * getRoot returns.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout replyResultLayout;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final FormImageItem vImageReplyResult;

  @NonNull
  public final FormImageSelect vImageSelect;

  @NonNull
  public final TextView vJyContent;

  @NonNull
  public final FormImageItem vJyImage;

  @NonNull
  public final FormItem vJyPhone;

  @NonNull
  public final TextView vJyStatus;

  @NonNull
  public final TextView vJyStatus2;

  @NonNull
  public final FormItem vJyTime;

  @NonNull
  public final TextView vJyType;

  @NonNull
  public final FormSubmitBtn vProposalSubmit;

  @NonNull
  public final FormMultiInput vReply;

  @NonNull
  public final FormItem vReplyPhone;

  @NonNull
  public final TextView vReplyResult;

  @NonNull
  public final FormItem vReplyTime;

  /**
   * Only stores references. bind reaches this call only after each lookup returned non-null, which
   * is what the NonNull annotations rely on.
   */
  private FragmentWoProposalDetailBinding(@NonNull DefLoadingView rootView,
      @NonNull DefLoadingView mLoadingView, @NonNull LinearLayout replyLayout,
      @NonNull LinearLayout replyResultLayout, @NonNull TextView topTv,
      @NonNull FormImageItem vImageReplyResult, @NonNull FormImageSelect vImageSelect,
      @NonNull TextView vJyContent, @NonNull FormImageItem vJyImage, @NonNull FormItem vJyPhone,
      @NonNull TextView vJyStatus, @NonNull TextView vJyStatus2, @NonNull FormItem vJyTime,
      @NonNull TextView vJyType, @NonNull FormSubmitBtn vProposalSubmit,
      @NonNull FormMultiInput vReply, @NonNull FormItem vReplyPhone, @NonNull TextView vReplyResult,
      @NonNull FormItem vReplyTime) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.replyLayout = replyLayout;
    this.replyResultLayout = replyResultLayout;
    this.topTv = topTv;
    this.vImageReplyResult = vImageReplyResult;
    this.vImageSelect = vImageSelect;
    this.vJyContent = vJyContent;
    this.vJyImage = vJyImage;
    this.vJyPhone = vJyPhone;
    this.vJyStatus = vJyStatus;
    this.vJyStatus2 = vJyStatus2;
    this.vJyTime = vJyTime;
    this.vJyType = vJyType;
    this.vProposalSubmit = vProposalSubmit;
    this.vReply = vReply;
    this.vReplyPhone = vReplyPhone;
    this.vReplyResult = vReplyResult;
    this.vReplyTime = vReplyTime;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoProposalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams for the
    // root's layout attributes, so the root starts without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoProposalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is wanted.
    // LayoutInflater then returns the new root rather than the parent, and passing the parent
    // still lets the root's layout params be generated. When attachToParent is true, parent must
    // be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.fragment_wo_proposal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout gets the same missing-view checks as an
    // existing view.
    return bind(root);
  }

  @NonNull
  public static FragmentWoProposalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and falls through to the throw below. The only normal exit is
    // the return at its end.
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      DefLoadingView _this = (DefLoadingView) rootView;
      id = R.id.reply_layout;
      // The search runs among the root's descendants. A lookup that returns null keeps id pointing
      // at that view's resource.
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_result_layout;
      LinearLayout replyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyResultLayout == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.v_image_reply_result;
      FormImageItem vImageReplyResult = ViewBindings.findChildViewById(rootView, id);
      if (vImageReplyResult == null) {
        break missingId;
      }

      id = R.id.v_image_select;
      FormImageSelect vImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (vImageSelect == null) {
        break missingId;
      }

      id = R.id.v_jy_content;
      TextView vJyContent = ViewBindings.findChildViewById(rootView, id);
      if (vJyContent == null) {
        break missingId;
      }

      id = R.id.v_jy_image;
      FormImageItem vJyImage = ViewBindings.findChildViewById(rootView, id);
      if (vJyImage == null) {
        break missingId;
      }

      id = R.id.v_jy_phone;
      FormItem vJyPhone = ViewBindings.findChildViewById(rootView, id);
      if (vJyPhone == null) {
        break missingId;
      }

      id = R.id.v_jy_status;
      TextView vJyStatus = ViewBindings.findChildViewById(rootView, id);
      if (vJyStatus == null) {
        break missingId;
      }

      id = R.id.v_jy_status2;
      TextView vJyStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (vJyStatus2 == null) {
        break missingId;
      }

      id = R.id.v_jy_time;
      FormItem vJyTime = ViewBindings.findChildViewById(rootView, id);
      if (vJyTime == null) {
        break missingId;
      }

      id = R.id.v_jy_type;
      TextView vJyType = ViewBindings.findChildViewById(rootView, id);
      if (vJyType == null) {
        break missingId;
      }

      id = R.id.v_proposal_submit;
      FormSubmitBtn vProposalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vProposalSubmit == null) {
        break missingId;
      }

      id = R.id.v_reply;
      FormMultiInput vReply = ViewBindings.findChildViewById(rootView, id);
      if (vReply == null) {
        break missingId;
      }

      id = R.id.v_reply_phone;
      FormItem vReplyPhone = ViewBindings.findChildViewById(rootView, id);
      if (vReplyPhone == null) {
        break missingId;
      }

      id = R.id.v_reply_result;
      TextView vReplyResult = ViewBindings.findChildViewById(rootView, id);
      if (vReplyResult == null) {
        break missingId;
      }

      id = R.id.v_reply_time;
      FormItem vReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (vReplyTime == null) {
        break missingId;
      }

      // The same root object fills both the root slot and the mLoadingView slot.
      return new FragmentWoProposalDetailBinding((DefLoadingView) rootView, _this, replyLayout,
          replyResultLayout, topTv, vImageReplyResult, vImageSelect, vJyContent, vJyImage,
          vJyPhone, vJyStatus, vJyStatus2, vJyTime, vJyType, vProposalSubmit, vReply, vReplyPhone,
          vReplyResult, vReplyTime);
    }
    // id still holds the resource that failed. For example, if only v_reply_time is absent, the
    // first fifteen lookups pass, and getResourceName returns a "package:id/v_reply_time" style
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, with the resource name appended to a fixed
    // prefix, so callers see which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
