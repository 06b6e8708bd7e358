/*
 * Binds the fragment_wo_property_distribute_info layout, whose root must be a DefLoadingView, to
 * typed fields. inflate builds the tree from that resource and hands it to bind, which can also be
 * given a tree inflated elsewhere. bind resolves twenty-one descendants by resource ID in a fixed
 * order. It takes the twenty-second field, mLoadingView, from the root itself, so that field and
 * getRoot return the same object. The private constructor runs only when every lookup succeeds,
 * leaving all fields final and non-null, and the first missing ID stops binding with a
 * NullPointerException that names it.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormRatingItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.form.FormTagSelect;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.cyratix.fishing.widget.wo.WOApprovalCloseView;
import com.cyratix.fishing.widget.wo.WOApprovalDelayView;

public final class FragmentWoPropertyDistributeInfoBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final FormSubmitBtn btnEvaluateSubmit;

  @NonNull
  public final FormMultiInput edEvaluateOpinion;

  /**
   * edEvaluateRating and txtEvaluateRating share the class FormRatingItem, as do the two
   * FormTagSelect fields. Each is bound from its own ID, so they are distinct views.
   */
  @NonNull
  public final FormRatingItem edEvaluateRating;

  @NonNull
  public final FormTagSelect edEvaluateResult;

  @NonNull
  public final FormMultiInput edHandleResult;

  @NonNull
  public final FormInputItem edHandleUser;

  @NonNull
  public final FormImageSelect edPhotoPick;

  @NonNull
  public final RecyclerView headRecycler;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final FormItem txtEvaluateOpinion;

  @NonNull
  public final FormRatingItem txtEvaluateRating;

  @NonNull
  public final FormTagSelect txtEvaluateResult;

  @NonNull
  public final FormImageItem txtHandleImg;

  @NonNull
  public final FormItem txtHandleResult;

  @NonNull
  public final FormItem txtJoint;

  @NonNull
  public final WOApprovalCloseView vCloseContainer;

  @NonNull
  public final FormSubmitBtn vContainerHandle;

  @NonNull
  public final WOApprovalDelayView vDelayContainer;

  @NonNull
  public final LinearLayout vEvaluate;

  @NonNull
  public final LinearLayout vEvaluateInfo;

  @NonNull
  public final LinearLayout vHandle;

  @NonNull
  public final LinearLayout vHandleInfo;

  /**
   * Private so that instances come only from bind. The argument order must match the call in bind,
   * because many parameters share a type (four LinearLayout, three FormItem) and a swapped pair
   * would still compile.
   */
  private FragmentWoPropertyDistributeInfoBinding(@NonNull DefLoadingView rootView,
      @NonNull FormSubmitBtn btnEvaluateSubmit, @NonNull FormMultiInput edEvaluateOpinion,
      @NonNull FormRatingItem edEvaluateRating, @NonNull FormTagSelect edEvaluateResult,
      @NonNull FormMultiInput edHandleResult, @NonNull FormInputItem edHandleUser,
      @NonNull FormImageSelect edPhotoPick, @NonNull RecyclerView headRecycler,
      @NonNull DefLoadingView mLoadingView, @NonNull FormItem txtEvaluateOpinion,
      @NonNull FormRatingItem txtEvaluateRating, @NonNull FormTagSelect txtEvaluateResult,
      @NonNull FormImageItem txtHandleImg, @NonNull FormItem txtHandleResult,
      @NonNull FormItem txtJoint, @NonNull WOApprovalCloseView vCloseContainer,
      @NonNull FormSubmitBtn vContainerHandle, @NonNull WOApprovalDelayView vDelayContainer,
      @NonNull LinearLayout vEvaluate, @NonNull LinearLayout vEvaluateInfo,
      @NonNull LinearLayout vHandle, @NonNull LinearLayout vHandleInfo) {
    this.rootView = rootView;
    this.btnEvaluateSubmit = btnEvaluateSubmit;
    this.edEvaluateOpinion = edEvaluateOpinion;
    this.edEvaluateRating = edEvaluateRating;
    this.edEvaluateResult = edEvaluateResult;
    this.edHandleResult = edHandleResult;
    this.edHandleUser = edHandleUser;
    this.edPhotoPick = edPhotoPick;
    this.headRecycler = headRecycler;
    this.mLoadingView = mLoadingView;
    this.txtEvaluateOpinion = txtEvaluateOpinion;
    this.txtEvaluateRating = txtEvaluateRating;
    this.txtEvaluateResult = txtEvaluateResult;
    this.txtHandleImg = txtHandleImg;
    this.txtHandleResult = txtHandleResult;
    this.txtJoint = txtJoint;
    this.vCloseContainer = vCloseContainer;
    this.vContainerHandle = vContainerHandle;
    this.vDelayContainer = vDelayContainer;
    this.vEvaluate = vEvaluate;
    this.vEvaluateInfo = vEvaluateInfo;
    this.vHandle = vHandle;
    this.vHandleInfo = vHandleInfo;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoPropertyDistributeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoPropertyDistributeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's LayoutParams. Attaching happens
    // through addView below when attachToParent is true, and bind receives the same root either
    // way.
    View root = inflater.inflate(R.layout.fragment_wo_property_distribute_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoPropertyDistributeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // On break, id holds the ID whose lookup just returned null. For example, with the first seven
    // views present but no head_recycler, the block exits with id equal to R.id.head_recycler.
    missingId: {
      id = R.id.btn_evaluate_submit;
      FormSubmitBtn btnEvaluateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluateSubmit == null) {
        break missingId;
      }

      id = R.id.ed_evaluate_opinion;
      FormMultiInput edEvaluateOpinion = ViewBindings.findChildViewById(rootView, id);
      if (edEvaluateOpinion == null) {
        break missingId;
      }

      id = R.id.ed_evaluate_rating;
      FormRatingItem edEvaluateRating = ViewBindings.findChildViewById(rootView, id);
      if (edEvaluateRating == null) {
        break missingId;
      }

      id = R.id.ed_evaluate_result;
      FormTagSelect edEvaluateResult = ViewBindings.findChildViewById(rootView, id);
      if (edEvaluateResult == null) {
        break missingId;
      }

      id = R.id.ed_handle_result;
      FormMultiInput edHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResult == null) {
        break missingId;
      }

      id = R.id.ed_handle_user;
      FormInputItem edHandleUser = ViewBindings.findChildViewById(rootView, id);
      if (edHandleUser == null) {
        break missingId;
      }

      id = R.id.ed_photo_pick;
      FormImageSelect edPhotoPick = ViewBindings.findChildViewById(rootView, id);
      if (edPhotoPick == null) {
        break missingId;
      }

      id = R.id.head_recycler;
      RecyclerView headRecycler = ViewBindings.findChildViewById(rootView, id);
      if (headRecycler == null) {
        break missingId;
      }

      // This cast sits between the lookups rather than at the end. A root of the wrong class
      // throws ClassCastException here, before any txt_ view is searched for, while a missing
      // earlier child still gives the NullPointerException.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.txt_evaluate_opinion;
      FormItem txtEvaluateOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtEvaluateOpinion == null) {
        break missingId;
      }

      id = R.id.txt_evaluate_rating;
      FormRatingItem txtEvaluateRating = ViewBindings.findChildViewById(rootView, id);
      if (txtEvaluateRating == null) {
        break missingId;
      }

      id = R.id.txt_evaluate_result;
      FormTagSelect txtEvaluateResult = ViewBindings.findChildViewById(rootView, id);
      if (txtEvaluateResult == null) {
        break missingId;
      }

      id = R.id.txt_handle_img;
      FormImageItem txtHandleImg = ViewBindings.findChildViewById(rootView, id);
      if (txtHandleImg == null) {
        break missingId;
      }

      id = R.id.txt_handle_result;
      FormItem txtHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (txtHandleResult == null) {
        break missingId;
      }

      id = R.id.txt_joint;
      FormItem txtJoint = ViewBindings.findChildViewById(rootView, id);
      if (txtJoint == null) {
        break missingId;
      }

      id = R.id.v_close_container;
      WOApprovalCloseView vCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (vCloseContainer == null) {
        break missingId;
      }

      id = R.id.v_container_handle;
      FormSubmitBtn vContainerHandle = ViewBindings.findChildViewById(rootView, id);
      if (vContainerHandle == null) {
        break missingId;
      }

      id = R.id.v_delay_container;
      WOApprovalDelayView vDelayContainer = ViewBindings.findChildViewById(rootView, id);
      if (vDelayContainer == null) {
        break missingId;
      }

      id = R.id.v_evaluate;
      LinearLayout vEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluate == null) {
        break missingId;
      }

      id = R.id.v_evaluate_info;
      LinearLayout vEvaluateInfo = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluateInfo == null) {
        break missingId;
      }

      id = R.id.v_handle;
      LinearLayout vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      id = R.id.v_handle_info;
      LinearLayout vHandleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vHandleInfo == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. Casting the root again cannot fail
      // here, because the earlier cast to DefLoadingView has already passed.
      return new FragmentWoPropertyDistributeInfoBinding((DefLoadingView) rootView, btnEvaluateSubmit,
          edEvaluateOpinion, edEvaluateRating, edEvaluateResult, edHandleResult, edHandleUser,
          edPhotoPick, headRecycler, mLoadingView, txtEvaluateOpinion, txtEvaluateRating,
          txtEvaluateResult, txtHandleImg, txtHandleResult, txtJoint, vCloseContainer,
          vContainerHandle, vDelayContainer, vEvaluate, vEvaluateInfo, vHandle, vHandleInfo);
    }
    // getResourceName gives the full package:type/entry form, so the head_recycler example
    // produces a message ending in id/head_recycler. This local can reuse the label's name because
    // labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
