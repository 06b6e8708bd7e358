/*
 * Turns the fragment_wo_inquiry_distribute_info layout into one object with a typed field for each
 * required child view. The inflate methods build the view tree from the layout resource and always
 * pass its root to bind. bind looks up every child by resource ID, stops at the first one it
 * cannot find, and otherwise passes all of them to the private constructor. Every field is final
 * and set once, so an instance holds fixed references into a single inflated tree. The root must
 * be a DefLoadingView, and that same object is exposed both by getRoot and as mLoadingView.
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
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormRatingItemNew;
import com.cyratix.fishing.widget.form.FormStuffItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.form.FormSubmitDealingBtn;
import com.cyratix.fishing.widget.form.FormSubmitFCloseBtn;
import com.cyratix.fishing.widget.load.DefLoadingView;

/**
 * The class holds only view references and adds no listeners or other state. Callers reach each
 * child through the public final fields, and they reach the root through getRoot.
 */
public final class FragmentWoInquiryDistributeInfoBinding implements ViewBinding {
  /**
   * This is the same instance that is also stored in mLoadingView. It is kept private because the
   * ViewBinding contract exposes it through getRoot.
   */
  @NonNull
  private final DefLoadingView rootView;

  /**
   * The declared type of each field must match the class used for that ID in the layout.
   * findChildViewById returns whatever type the assignment in bind expects, so a mismatch shows up
   * there as a ClassCastException rather than as a missing view.
   */
  @NonNull
  public final FormItem area;

  @NonNull
  public final FormItem closeApplyDate;

  @NonNull
  public final FormItem closeApplyReason;

  @NonNull
  public final FormItem closeApplyUser;

  @NonNull
  public final FormItem closeAuditDate;

  /**
   * closeImages is a FormImageItem, while most of the neighbouring close fields are plain
   * FormItem. Changing the widget class in the layout means changing this type, the constructor
   * parameter and the local variable in bind together.
   */
  @NonNull
  public final FormImageItem closeImages;

  @NonNull
  public final FormItem closeStatus;

  /**
   * The FormMultiInput and the FormItem ending in Noe are separate views, each with its own ID.
   * bind requires both to exist in the layout whichever of them is on screen at a given time.
   */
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

  /**
   * The LinearLayout fields are typed exactly as LinearLayout. If the layout switches one of them
   * to another ViewGroup class, the field type must change with it, or the cast in bind fails.
   */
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
   * This is not a separate child. bind casts the root itself to fill it, so mLoadingView ==
   * getRoot() holds for every instance.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final LinearLayout pdCloseLayout;

  @NonNull
  public final FormMultiInput pdDesc;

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
  public final LinearLayout returnVisitLayout;

  /**
   * The four pick items are independent fields with their own IDs. bind checks them in numeric
   * order, so the first missing one is the one named in the error.
   */
  @NonNull
  public final FormPickItem select1;

  @NonNull
  public final FormPickItem select2;

  @NonNull
  public final FormPickItem select3;

  @NonNull
  public final FormPickItem select4;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final FormStuffItem stuff;

  @NonNull
  public final FormItem timeOut;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final FormItem type;

  @NonNull
  public final FormItem vClSj;

  @NonNull
  public final FormItem vContent;

  @NonNull
  public final FormItem vFpSj;

  @NonNull
  public final FormImageItem vImage;

  @NonNull
  public final FormItem vMethod;

  @NonNull
  public final FormItem vNight;

  @NonNull
  public final FormItem vNight1;

  @NonNull
  public final FormItem vObject;

  @NonNull
  public final FormItem vObjectType;

  @NonNull
  public final FormItem vPhone;

  @NonNull
  public final FormItem vProject;

  @NonNull
  public final FormItem vProperty;

  @NonNull
  public final FormItem vSpecial;

  /**
   * There are three submit buttons, each a distinct class with its own ID. bind requires all three
   * to be present.
   */
  @NonNull
  public final FormSubmitDealingBtn vSubmitDealingHandle;

  @NonNull
  public final FormSubmitFCloseBtn vSubmitFcloseHandle;

  @NonNull
  public final FormSubmitBtn vSubmitHandle;

  @NonNull
  public final FormItem vUser;

  /**
   * Only bind calls this constructor. The parameter order must match the argument order in the
   * final return of bind. Many parameters share the type FormItem, so swapping two of them would
   * still compile and would silently bind the wrong views.
   */
  private FragmentWoInquiryDistributeInfoBinding(@NonNull DefLoadingView rootView,
      @NonNull FormItem area, @NonNull FormItem closeApplyDate, @NonNull FormItem closeApplyReason,
      @NonNull FormItem closeApplyUser, @NonNull FormItem closeAuditDate,
      @NonNull FormImageItem closeImages, @NonNull FormItem closeStatus,
      @NonNull FormMultiInput edHandleFeedBack, @NonNull FormItem edHandleFeedBackNoe,
      @NonNull FormMultiInput edHandleResult, @NonNull FormItem edHandleResultNoe,
      @NonNull FormRatingItemNew edReturnVisitNoe, @NonNull LinearLayout handleLayout,
      @NonNull LinearLayout handleResultLayout, @NonNull TextView handleResultTv,
      @NonNull TextView handleTv, @NonNull FormInputItem joinPeople,
      @NonNull DefLoadingView mLoadingView, @NonNull LinearLayout pdCloseLayout,
      @NonNull FormMultiInput pdDesc, @NonNull LinearLayout pdInfoLayout,
      @NonNull LinearLayout pdLayout, @NonNull FormItem pdPsNoe, @NonNull FormPickItem pdUser,
      @NonNull FormItem pdUserNoe, @NonNull FormInputItem repairTime,
      @NonNull LinearLayout returnVisitLayout, @NonNull FormPickItem select1,
      @NonNull FormPickItem select2, @NonNull FormPickItem select3, @NonNull FormPickItem select4,
      @NonNull LinearLayout selectLayout, @NonNull FormStuffItem stuff, @NonNull FormItem timeOut,
      @NonNull TextView topTv, @NonNull FormItem type, @NonNull FormItem vClSj,
      @NonNull FormItem vContent, @NonNull FormItem vFpSj, @NonNull FormImageItem vImage,
      @NonNull FormItem vMethod, @NonNull FormItem vNight, @NonNull FormItem vNight1,
      @NonNull FormItem vObject, @NonNull FormItem vObjectType, @NonNull FormItem vPhone,
      @NonNull FormItem vProject, @NonNull FormItem vProperty, @NonNull FormItem vSpecial,
      @NonNull FormSubmitDealingBtn vSubmitDealingHandle,
      @NonNull FormSubmitFCloseBtn vSubmitFcloseHandle, @NonNull FormSubmitBtn vSubmitHandle,
      @NonNull FormItem vUser) {
    this.rootView = rootView;
    this.area = area;
    this.closeApplyDate = closeApplyDate;
    this.closeApplyReason = closeApplyReason;
    this.closeApplyUser = closeApplyUser;
    this.closeAuditDate = closeAuditDate;
    this.closeImages = closeImages;
    this.closeStatus = closeStatus;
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
    this.pdCloseLayout = pdCloseLayout;
    this.pdDesc = pdDesc;
    this.pdInfoLayout = pdInfoLayout;
    this.pdLayout = pdLayout;
    this.pdPsNoe = pdPsNoe;
    this.pdUser = pdUser;
    this.pdUserNoe = pdUserNoe;
    this.repairTime = repairTime;
    this.returnVisitLayout = returnVisitLayout;
    this.select1 = select1;
    this.select2 = select2;
    this.select3 = select3;
    this.select4 = select4;
    this.selectLayout = selectLayout;
    this.stuff = stuff;
    this.timeOut = timeOut;
    this.topTv = topTv;
    this.type = type;
    this.vClSj = vClSj;
    this.vContent = vContent;
    this.vFpSj = vFpSj;
    this.vImage = vImage;
    this.vMethod = vMethod;
    this.vNight = vNight;
    this.vNight1 = vNight1;
    this.vObject = vObject;
    this.vObjectType = vObjectType;
    this.vPhone = vPhone;
    this.vProject = vProject;
    this.vProperty = vProperty;
    this.vSpecial = vSpecial;
    this.vSubmitDealingHandle = vSubmitDealingHandle;
    this.vSubmitFcloseHandle = vSubmitFcloseHandle;
    this.vSubmitHandle = vSubmitHandle;
    this.vUser = vUser;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to DefLoadingView. Callers
   * can therefore use the loading view's own methods on the root without a cast.
   */
  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false, so the inflated tree is not attached anywhere.
   * With no parent, the root's layout parameters from XML are not resolved against a container,
   * and the caller must add the view itself.
   */
  @NonNull
  public static FragmentWoInquiryDistributeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoInquiryDistributeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the inflater can build layout parameters for the root, and attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_wo_inquiry_distribute_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the returned object refers to the same views that
    // are now in the parent.
    return bind(root);
  }

  /**
   * The method walks the required IDs in a fixed order and assigns each one to id before looking
   * it up. A failed lookup leaves the loop with id naming exactly the view that was not found, and
   * a successful run ends in the constructor call.
   */
  @NonNull
  public static FragmentWoInquiryDistributeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this labeled block skips the return and lands on the throw below,
    // with id still holding the most recently assigned resource ID.
    missingId: {
      // For example, if area is found but close_apply_date is not, the break happens while id
      // equals R.id.close_apply_date. The error then reads "Missing required view with ID: "
      // followed by that ID's full package:id/close_apply_date name.
      id = R.id.area;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID. The null check right after each lookup is what turns absence into the break.
      FormItem area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.close_apply_date;
      FormItem closeApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (closeApplyDate == null) {
        break missingId;
      }

      id = R.id.close_apply_reason;
      FormItem closeApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (closeApplyReason == null) {
        break missingId;
      }

      id = R.id.close_apply_user;
      FormItem closeApplyUser = ViewBindings.findChildViewById(rootView, id);
      if (closeApplyUser == null) {
        break missingId;
      }

      id = R.id.close_audit_date;
      FormItem closeAuditDate = ViewBindings.findChildViewById(rootView, id);
      if (closeAuditDate == null) {
        break missingId;
      }

      id = R.id.close_images;
      FormImageItem closeImages = ViewBindings.findChildViewById(rootView, id);
      if (closeImages == null) {
        break missingId;
      }

      id = R.id.close_status;
      FormItem closeStatus = ViewBindings.findChildViewById(rootView, id);
      if (closeStatus == null) {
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

      // The root itself fills this field, with no lookup and no null check. A root that is not a
      // DefLoadingView throws ClassCastException here, not the missing-view NullPointerException,
      // and id still refers to joinPeople at that point.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.pd_close_layout;
      LinearLayout pdCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdCloseLayout == null) {
        break missingId;
      }

      id = R.id.pd_desc;
      FormMultiInput pdDesc = ViewBindings.findChildViewById(rootView, id);
      if (pdDesc == null) {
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

      id = R.id.return_visit_layout;
      LinearLayout returnVisitLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnVisitLayout == null) {
        break missingId;
      }

      id = R.id.select1;
      FormPickItem select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select2;
      FormPickItem select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select3;
      FormPickItem select3 = ViewBindings.findChildViewById(rootView, id);
      if (select3 == null) {
        break missingId;
      }

      id = R.id.select4;
      FormPickItem select4 = ViewBindings.findChildViewById(rootView, id);
      if (select4 == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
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

      id = R.id.v_cl_sj;
      FormItem vClSj = ViewBindings.findChildViewById(rootView, id);
      if (vClSj == null) {
        break missingId;
      }

      id = R.id.v_content;
      FormItem vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_fp_sj;
      FormItem vFpSj = ViewBindings.findChildViewById(rootView, id);
      if (vFpSj == null) {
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

      id = R.id.v_night;
      FormItem vNight = ViewBindings.findChildViewById(rootView, id);
      if (vNight == null) {
        break missingId;
      }

      id = R.id.v_night1;
      FormItem vNight1 = ViewBindings.findChildViewById(rootView, id);
      if (vNight1 == null) {
        break missingId;
      }

      id = R.id.v_object;
      FormItem vObject = ViewBindings.findChildViewById(rootView, id);
      if (vObject == null) {
        break missingId;
      }

      id = R.id.v_object_type;
      FormItem vObjectType = ViewBindings.findChildViewById(rootView, id);
      if (vObjectType == null) {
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

      id = R.id.v_property;
      FormItem vProperty = ViewBindings.findChildViewById(rootView, id);
      if (vProperty == null) {
        break missingId;
      }

      id = R.id.v_special;
      FormItem vSpecial = ViewBindings.findChildViewById(rootView, id);
      if (vSpecial == null) {
        break missingId;
      }

      id = R.id.v_submit_dealing_handle;
      FormSubmitDealingBtn vSubmitDealingHandle = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitDealingHandle == null) {
        break missingId;
      }

      id = R.id.v_submit_fclose_handle;
      FormSubmitFCloseBtn vSubmitFcloseHandle = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitFcloseHandle == null) {
        break missingId;
      }

      id = R.id.v_submit_handle;
      FormSubmitBtn vSubmitHandle = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitHandle == null) {
        break missingId;
      }

      id = R.id.v_user;
      FormItem vUser = ViewBindings.findChildViewById(rootView, id);
      if (vUser == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter, so the binding's root and
      // mLoadingView are the same object. The argument order here must stay aligned with the
      // constructor's parameter list.
      return new FragmentWoInquiryDistributeInfoBinding((DefLoadingView) rootView, area,
          closeApplyDate, closeApplyReason, closeApplyUser, closeAuditDate, closeImages,
          closeStatus, edHandleFeedBack, edHandleFeedBackNoe, edHandleResult, edHandleResultNoe,
          edReturnVisitNoe, handleLayout, handleResultLayout, handleResultTv, handleTv, joinPeople,
          mLoadingView, pdCloseLayout, pdDesc, pdInfoLayout, pdLayout, pdPsNoe, pdUser, pdUserNoe,
          repairTime, returnVisitLayout, select1, select2, select3, select4, selectLayout, stuff,
          timeOut, topTv, type, vClSj, vContent, vFpSj, vImage, vMethod, vNight, vNight1, vObject,
          vObjectType, vPhone, vProject, vProperty, vSpecial, vSubmitDealingHandle,
          vSubmitFcloseHandle, vSubmitHandle, vUser);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name. A layout that lacks any
    // one of the required IDs cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
