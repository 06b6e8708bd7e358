/*
 * Gives typed, ready-to-use references to the views of the
 * fragment_wo_company_complain_distribute_info layout, so fragment code needs no lookups of its
 * own. The two inflate methods build the view tree from that layout, add it to a parent if asked,
 * and pass the root to bind. bind finds each required descendant by ID in a fixed order. If all
 * are found, it passes them to the private constructor; otherwise it throws on the first one that
 * is absent. The root must be a DefLoadingView, and that one object is exposed through both
 * getRoot and the mLoadingView field.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormRatingItemNew;
import com.cyratix.fishing.widget.form.FormStubmitTransferBtn;
import com.cyratix.fishing.widget.form.FormStuffItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.load.DefLoadingView;

/**
 * All fields are final and set once in the constructor, and only bind calls that constructor. A
 * finished instance therefore never changes which views it points to, and each of those views lies
 * in the tree bind was given.
 */
public final class FragmentWoCompanyComplainDistributeInfoBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. bind casts the same root object into mLoadingView, so this
   * field and mLoadingView always refer to one view.
   */
  @NonNull
  private final DefLoadingView rootView;

  /**
   * Every public view field below comes from a lookup in bind that has already rejected null. A
   * caller can use these fields without null checks, as long as it obtained the binding through
   * bind or inflate.
   */
  @NonNull
  public final AppCompatRatingBar customRatingbar;

  @NonNull
  public final FormMultiInput edHandleFeedBack;

  @NonNull
  public final FormItem edHandleFeedBackNoe;

  @NonNull
  public final FormMultiInput edHandleResult;

  @NonNull
  public final FormItem edHandleResultNoe;

  @NonNull
  public final FormRatingItemNew edReturnVisitNoe;

  @NonNull
  public final LinearLayout handleLayout;

  @NonNull
  public final LinearLayout handleResultLayout;

  @NonNull
  public final TextView handleResultTv;

  @NonNull
  public final TextView handleTv;

  @NonNull
  public final FormInputItem joinPeople;

  /**
   * This is not a descendant of the root but the root itself, so it is identical to the object
   * returned by getRoot.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final FormMultiInput pdDesc;

  @NonNull
  public final FormMultiInput pdEvaluation;

  @NonNull
  public final LinearLayout pdInfoLayout;

  @NonNull
  public final LinearLayout pdLayout;

  @NonNull
  public final FormItem pdPsNoe;

  @NonNull
  public final FormPickItem pdUser;

  @NonNull
  public final FormItem pdUserNoe;

  @NonNull
  public final FormInputItem repairTime;

  @NonNull
  public final LinearLayout returnVisit;

  @NonNull
  public final LinearLayout returnVisitLayout;

  @NonNull
  public final FormStuffItem stuff;

  @NonNull
  public final FormItem timeOut;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final FormItem type;

  @NonNull
  public final FormItem vAgainComplaint;

  @NonNull
  public final FormItem vClientName;

  @NonNull
  public final FormItem vContent;

  @NonNull
  public final FormItem vDepartmen;

  @NonNull
  public final FormItem vFirstComplaint;

  @NonNull
  public final FormImageItem vImage;

  @NonNull
  public final FormItem vMethod;

  @NonNull
  public final FormItem vPhone;

  @NonNull
  public final FormItem vProject;

  @NonNull
  public final FormItem vRegion;

  @NonNull
  public final FormItem vStaff;

  @NonNull
  public final FormSubmitBtn vSubmitDispatch;

  /**
   * The declared class is FormStubmitTransferBtn, not FormSubmitBtn as on the neighbouring submit
   * fields. The view under v_submit_handle in the layout must be of this class, or its lookup in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final FormStubmitTransferBtn vSubmitHandle;

  @NonNull
  public final FormSubmitBtn vSubmitVisitHandle;

  @NonNull
  public final FormItem vType;

  @NonNull
  public final FormItem vUrgent;

  @NonNull
  public final FormItem vUser;

  /**
   * The constructor is private, so bind is the only way to create an instance. The parameters
   * arrive in the order bind collects them and are stored without checks, because bind has already
   * ensured none is null.
   */
  private FragmentWoCompanyComplainDistributeInfoBinding(@NonNull DefLoadingView rootView,
      @NonNull AppCompatRatingBar customRatingbar, @NonNull FormMultiInput edHandleFeedBack,
      @NonNull FormItem edHandleFeedBackNoe, @NonNull FormMultiInput edHandleResult,
      @NonNull FormItem edHandleResultNoe, @NonNull FormRatingItemNew edReturnVisitNoe,
      @NonNull LinearLayout handleLayout, @NonNull LinearLayout handleResultLayout,
      @NonNull TextView handleResultTv, @NonNull TextView handleTv,
      @NonNull FormInputItem joinPeople, @NonNull DefLoadingView mLoadingView,
      @NonNull FormMultiInput pdDesc, @NonNull FormMultiInput pdEvaluation,
      @NonNull LinearLayout pdInfoLayout, @NonNull LinearLayout pdLayout,
      @NonNull FormItem pdPsNoe, @NonNull FormPickItem pdUser, @NonNull FormItem pdUserNoe,
      @NonNull FormInputItem repairTime, @NonNull LinearLayout returnVisit,
      @NonNull LinearLayout returnVisitLayout, @NonNull FormStuffItem stuff,
      @NonNull FormItem timeOut, @NonNull TextView topTv, @NonNull FormItem type,
      @NonNull FormItem vAgainComplaint, @NonNull FormItem vClientName, @NonNull FormItem vContent,
      @NonNull FormItem vDepartmen, @NonNull FormItem vFirstComplaint,
      @NonNull FormImageItem vImage, @NonNull FormItem vMethod, @NonNull FormItem vPhone,
      @NonNull FormItem vProject, @NonNull FormItem vRegion, @NonNull FormItem vStaff,
      @NonNull FormSubmitBtn vSubmitDispatch, @NonNull FormStubmitTransferBtn vSubmitHandle,
      @NonNull FormSubmitBtn vSubmitVisitHandle, @NonNull FormItem vType,
      @NonNull FormItem vUrgent, @NonNull FormItem vUser) {
    this.rootView = rootView;
    this.customRatingbar = customRatingbar;
    this.edHandleFeedBack = edHandleFeedBack;
    this.edHandleFeedBackNoe = edHandleFeedBackNoe;
    this.edHandleResult = edHandleResult;
    this.edHandleResultNoe = edHandleResultNoe;
    this.edReturnVisitNoe = edReturnVisitNoe;
    this.handleLayout = handleLayout;
    this.handleResultLayout = handleResultLayout;
    this.handleResultTv = handleResultTv;
    this.handleTv = handleTv;
    this.joinPeople = joinPeople;
    this.mLoadingView = mLoadingView;
    this.pdDesc = pdDesc;
    this.pdEvaluation = pdEvaluation;
    this.pdInfoLayout = pdInfoLayout;
    this.pdLayout = pdLayout;
    this.pdPsNoe = pdPsNoe;
    this.pdUser = pdUser;
    this.pdUserNoe = pdUserNoe;
    this.repairTime = repairTime;
    this.returnVisit = returnVisit;
    this.returnVisitLayout = returnVisitLayout;
    this.stuff = stuff;
    this.timeOut = timeOut;
    this.topTv = topTv;
    this.type = type;
    this.vAgainComplaint = vAgainComplaint;
    this.vClientName = vClientName;
    this.vContent = vContent;
    this.vDepartmen = vDepartmen;
    this.vFirstComplaint = vFirstComplaint;
    this.vImage = vImage;
    this.vMethod = vMethod;
    this.vPhone = vPhone;
    this.vProject = vProject;
    this.vRegion = vRegion;
    this.vStaff = vStaff;
    this.vSubmitDispatch = vSubmitDispatch;
    this.vSubmitHandle = vSubmitHandle;
    this.vSubmitVisitHandle = vSubmitVisitHandle;
    this.vType = vType;
    this.vUrgent = vUrgent;
    this.vUser = vUser;
  }

  /**
   * Returns the root typed as DefLoadingView rather than plain View, so callers can use that
   * class's methods without a cast.
   */
  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. The root's layout_* attributes are then not turned into
   * LayoutParams for any container, and the view is attached nowhere.
   */
  @NonNull
  public static FragmentWoCompanyComplainDistributeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCompanyComplainDistributeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but is always told not to attach. It can still build
    // LayoutParams that match the parent's type, while attaching stays under the explicit branch
    // below.
    View root = inflater.inflate(R.layout.fragment_wo_company_complain_distribute_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. In both branches the same freshly inflated root then goes to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. A root that is not a DefLoadingView fails at the
   * cast below, but only if every lookup before that cast succeeds. Otherwise the first missing ID
   * is reported as a NullPointerException.
   */
  @NonNull
  public static FragmentWoCompanyComplainDistributeInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in 'id' for the error below.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a failed step leaves its own ID for the error
      // message. findChildViewById returns the match as the declared local type. A view of another
      // class under the right ID therefore fails with a ClassCastException instead of producing a
      // null.
      id = R.id.custom_ratingbar;
      AppCompatRatingBar customRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (customRatingbar == null) {
        // Checks run in declaration order, so only the first absent view is reported. If both
        // custom_ratingbar and v_user were missing, the message would name custom_ratingbar alone.
        break missingId;
      }

      id = R.id.ed_handle_feed_back;
      FormMultiInput edHandleFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (edHandleFeedBack == null) {
        break missingId;
      }

      id = R.id.ed_handle_feed_back_noe;
      FormItem edHandleFeedBackNoe = ViewBindings.findChildViewById(rootView, id);
      if (edHandleFeedBackNoe == null) {
        break missingId;
      }

      id = R.id.ed_handle_result;
      FormMultiInput edHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResult == null) {
        break missingId;
      }

      id = R.id.ed_handle_result_noe;
      FormItem edHandleResultNoe = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResultNoe == null) {
        break missingId;
      }

      id = R.id.ed_return_visit_noe;
      FormRatingItemNew edReturnVisitNoe = ViewBindings.findChildViewById(rootView, id);
      if (edReturnVisitNoe == null) {
        break missingId;
      }

      id = R.id.handle_layout;
      LinearLayout handleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.handle_result_layout;
      LinearLayout handleResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleResultLayout == null) {
        break missingId;
      }

      id = R.id.handleResultTv;
      TextView handleResultTv = ViewBindings.findChildViewById(rootView, id);
      if (handleResultTv == null) {
        break missingId;
      }

      id = R.id.handleTv;
      TextView handleTv = ViewBindings.findChildViewById(rootView, id);
      if (handleTv == null) {
        break missingId;
      }

      id = R.id.joinPeople;
      FormInputItem joinPeople = ViewBindings.findChildViewById(rootView, id);
      if (joinPeople == null) {
        break missingId;
      }

      // The root is cast rather than looked up. findChildViewById searches only the root's
      // descendants and would never return the root itself. Unlike the other steps, this one
      // leaves id holding the previous value, R.id.joinPeople, but that is harmless because a cast
      // cannot produce null.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.pd_desc;
      FormMultiInput pdDesc = ViewBindings.findChildViewById(rootView, id);
      if (pdDesc == null) {
        break missingId;
      }

      id = R.id.pd_evaluation;
      FormMultiInput pdEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (pdEvaluation == null) {
        break missingId;
      }

      id = R.id.pd_info_layout;
      LinearLayout pdInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdInfoLayout == null) {
        break missingId;
      }

      id = R.id.pd_layout;
      LinearLayout pdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdLayout == null) {
        break missingId;
      }

      id = R.id.pd_ps_noe;
      FormItem pdPsNoe = ViewBindings.findChildViewById(rootView, id);
      if (pdPsNoe == null) {
        break missingId;
      }

      id = R.id.pd_user;
      FormPickItem pdUser = ViewBindings.findChildViewById(rootView, id);
      if (pdUser == null) {
        break missingId;
      }

      id = R.id.pd_user_noe;
      FormItem pdUserNoe = ViewBindings.findChildViewById(rootView, id);
      if (pdUserNoe == null) {
        break missingId;
      }

      id = R.id.repairTime;
      FormInputItem repairTime = ViewBindings.findChildViewById(rootView, id);
      if (repairTime == null) {
        break missingId;
      }

      id = R.id.return_visit;
      LinearLayout returnVisit = ViewBindings.findChildViewById(rootView, id);
      if (returnVisit == null) {
        break missingId;
      }

      id = R.id.return_visit_layout;
      LinearLayout returnVisitLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnVisitLayout == null) {
        break missingId;
      }

      id = R.id.stuff;
      FormStuffItem stuff = ViewBindings.findChildViewById(rootView, id);
      if (stuff == null) {
        break missingId;
      }

      id = R.id.timeOut;
      FormItem timeOut = ViewBindings.findChildViewById(rootView, id);
      if (timeOut == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.type;
      FormItem type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.v_againComplaint;
      FormItem vAgainComplaint = ViewBindings.findChildViewById(rootView, id);
      if (vAgainComplaint == null) {
        break missingId;
      }

      id = R.id.v_clientName;
      FormItem vClientName = ViewBindings.findChildViewById(rootView, id);
      if (vClientName == null) {
        break missingId;
      }

      id = R.id.v_content;
      FormItem vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_departmen;
      FormItem vDepartmen = ViewBindings.findChildViewById(rootView, id);
      if (vDepartmen == null) {
        break missingId;
      }

      id = R.id.v_firstComplaint;
      FormItem vFirstComplaint = ViewBindings.findChildViewById(rootView, id);
      if (vFirstComplaint == null) {
        break missingId;
      }

      id = R.id.v_image;
      FormImageItem vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      id = R.id.v_method;
      FormItem vMethod = ViewBindings.findChildViewById(rootView, id);
      if (vMethod == null) {
        break missingId;
      }

      id = R.id.v_phone;
      FormItem vPhone = ViewBindings.findChildViewById(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      id = R.id.v_project;
      FormItem vProject = ViewBindings.findChildViewById(rootView, id);
      if (vProject == null) {
        break missingId;
      }

      id = R.id.v_region;
      FormItem vRegion = ViewBindings.findChildViewById(rootView, id);
      if (vRegion == null) {
        break missingId;
      }

      id = R.id.v_staff;
      FormItem vStaff = ViewBindings.findChildViewById(rootView, id);
      if (vStaff == null) {
        break missingId;
      }

      id = R.id.v_submit_dispatch;
      FormSubmitBtn vSubmitDispatch = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitDispatch == null) {
        break missingId;
      }

      id = R.id.v_submit_handle;
      FormStubmitTransferBtn vSubmitHandle = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitHandle == null) {
        break missingId;
      }

      id = R.id.v_submit_visit_handle;
      FormSubmitBtn vSubmitVisitHandle = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitVisitHandle == null) {
        break missingId;
      }

      id = R.id.v_type;
      FormItem vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      id = R.id.v_urgent;
      FormItem vUrgent = ViewBindings.findChildViewById(rootView, id);
      if (vUrgent == null) {
        break missingId;
      }

      id = R.id.v_user;
      FormItem vUser = ViewBindings.findChildViewById(rootView, id);
      if (vUser == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field. Both casts act on the same
      // object, so rootView and mLoadingView end up identical.
      return new FragmentWoCompanyComplainDistributeInfoBinding((DefLoadingView) rootView,
          customRatingbar, edHandleFeedBack, edHandleFeedBackNoe, edHandleResult,
          edHandleResultNoe, edReturnVisitNoe, handleLayout, handleResultLayout, handleResultTv,
          handleTv, joinPeople, mLoadingView, pdDesc, pdEvaluation, pdInfoLayout, pdLayout,
          pdPsNoe, pdUser, pdUserNoe, repairTime, returnVisit, returnVisitLayout, stuff, timeOut,
          topTv, type, vAgainComplaint, vClientName, vContent, vDepartmen, vFirstComplaint, vImage,
          vMethod, vPhone, vProject, vRegion, vStaff, vSubmitDispatch, vSubmitHandle,
          vSubmitVisitHandle, vType, vUrgent, vUser);
    }
    // Reached only through a break, with id holding the ID of the first missing view.
    // getResourceName turns that number into its "package:type/entry" form. For example, a missing
    // joinPeople produces a name ending in "id/joinPeople".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate do not declare it. The message is
    // the fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
