/*
 * Holds typed references to the views in the fragment_wo_repair_info layout, whose root is a
 * DefLoadingView, so callers read fields instead of searching the tree. A caller gets an instance
 * through inflate, which inflates the layout and passes its root to bind, or by calling bind
 * directly on a root that was inflated elsewhere. bind looks up each id beneath the root in a
 * fixed order and stops at the first id it cannot find, throwing an exception that names it. The
 * private constructor runs only when every lookup succeeds. As a result every field is set once,
 * is final and is non-null, and rootView and mLoadingView point to the same DefLoadingView.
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
 * Only bind creates instances, because the constructor is private. The fields are final, so a
 * binding stays tied to the views of one inflated tree; if a view is later removed and replaced,
 * the field still refers to the old view.
 */
public final class FragmentWoRepairInfoBinding implements ViewBinding {
  /**
   * Holds the layout root as cast in bind. getRoot returns it, and it is the same object stored in
   * mLoadingView.
   */
  @NonNull
  private final DefLoadingView rootView;

  /**
   * The fields below are in alphabetical order of name. The constructor parameters and the lookups
   * in bind use the same order, which keeps the three lists easy to match when a view is added or
   * removed.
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

  @NonNull
  public final FormImageItem closeImages;

  @NonNull
  public final FormItem closeStatus;

  @NonNull
  public final FormMultiInput edHandleFeedBack;

  @NonNull
  public final FormMultiInput edHandleResult;

  /**
   * edHandleResult1 through edHandleResult6 each have their own id. edHandleResult4 is a
   * FormStuffItem and the other five are FormItem, so the numbered names do not share one type.
   */
  @NonNull
  public final FormItem edHandleResult1;

  @NonNull
  public final FormItem edHandleResult2;

  @NonNull
  public final FormItem edHandleResult3;

  @NonNull
  public final FormStuffItem edHandleResult4;

  @NonNull
  public final FormItem edHandleResult5;

  @NonNull
  public final FormItem edHandleResult6;

  @NonNull
  public final FormRatingItemNew edReturnVisitNoe;

  @NonNull
  public final FormImageSelect editEdHandleImg;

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
   * Refers to the same DefLoadingView as rootView. bind takes it by casting the root, not through
   * an id lookup, so it gives public access to the root with its own type, alongside getRoot.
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
   * select1 to select4 are each a FormPickItem with its own id. selectLayout is a separate
   * LinearLayout that bind finds through its own id.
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

  /**
   * vHandleResultImage, vImage and closeImages share the FormImageItem type, while editEdHandleImg
   * is a FormImageSelect. bind checks each one against its own declared class.
   */
  @NonNull
  public final FormImageItem vHandleResultImage;

  @NonNull
  public final FormImageItem vImage;

  @NonNull
  public final FormItem vMethod;

  @NonNull
  public final FormItem vNight;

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
  public final FormItem vSmRq;

  @NonNull
  public final FormItem vSmSj;

  @NonNull
  public final FormItem vSpecial;

  /**
   * The three submit fields have three different classes (FormSubmitDealingBtn,
   * FormSubmitFCloseBtn and FormSubmitBtn), and each one is found through its own id lookup.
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
   * Only stores references and does no checks of its own, so it relies on bind to pass non-null
   * views. Arguments are matched by position, and many share the type FormItem. Swapping two of
   * them in the call at the end of bind would still compile but would silently bind a field to the
   * wrong view.
   */
  private FragmentWoRepairInfoBinding(@NonNull DefLoadingView rootView, @NonNull FormItem area,
      @NonNull FormItem closeApplyDate, @NonNull FormItem closeApplyReason,
      @NonNull FormItem closeApplyUser, @NonNull FormItem closeAuditDate,
      @NonNull FormImageItem closeImages, @NonNull FormItem closeStatus,
      @NonNull FormMultiInput edHandleFeedBack, @NonNull FormMultiInput edHandleResult,
      @NonNull FormItem edHandleResult1, @NonNull FormItem edHandleResult2,
      @NonNull FormItem edHandleResult3, @NonNull FormStuffItem edHandleResult4,
      @NonNull FormItem edHandleResult5, @NonNull FormItem edHandleResult6,
      @NonNull FormRatingItemNew edReturnVisitNoe, @NonNull FormImageSelect editEdHandleImg,
      @NonNull LinearLayout handleLayout, @NonNull LinearLayout handleResultLayout,
      @NonNull TextView handleResultTv, @NonNull TextView handleTv,
      @NonNull FormInputItem joinPeople, @NonNull DefLoadingView mLoadingView,
      @NonNull LinearLayout pdCloseLayout, @NonNull FormMultiInput pdDesc,
      @NonNull LinearLayout pdInfoLayout, @NonNull LinearLayout pdLayout,
      @NonNull FormItem pdPsNoe, @NonNull FormPickItem pdUser, @NonNull FormItem pdUserNoe,
      @NonNull FormInputItem repairTime, @NonNull LinearLayout returnVisitLayout,
      @NonNull FormPickItem select1, @NonNull FormPickItem select2,
      @NonNull FormPickItem select3, @NonNull FormPickItem select4,
      @NonNull LinearLayout selectLayout, @NonNull FormStuffItem stuff,
      @NonNull FormItem timeOut, @NonNull TextView topTv, @NonNull FormItem type,
      @NonNull FormItem vClSj, @NonNull FormItem vContent, @NonNull FormItem vFpSj,
      @NonNull FormImageItem vHandleResultImage, @NonNull FormImageItem vImage,
      @NonNull FormItem vMethod, @NonNull FormItem vNight, @NonNull FormItem vObject,
      @NonNull FormItem vObjectType, @NonNull FormItem vPhone, @NonNull FormItem vProject,
      @NonNull FormItem vProperty, @NonNull FormItem vSmRq, @NonNull FormItem vSmSj,
      @NonNull FormItem vSpecial, @NonNull FormSubmitDealingBtn vSubmitDealingHandle,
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
    this.edHandleResult = edHandleResult;
    this.edHandleResult1 = edHandleResult1;
    this.edHandleResult2 = edHandleResult2;
    this.edHandleResult3 = edHandleResult3;
    this.edHandleResult4 = edHandleResult4;
    this.edHandleResult5 = edHandleResult5;
    this.edHandleResult6 = edHandleResult6;
    this.edReturnVisitNoe = edReturnVisitNoe;
    this.editEdHandleImg = editEdHandleImg;
    this.handleLayout = handleLayout;
    this.handleResultLayout = handleResultLayout;
    this.handleResultTv = handleResultTv;
    this.handleTv = handleTv;
    this.joinPeople = joinPeople;
    // Receives the same object as rootView, because bind passes its cast of the root for both
    // parameters.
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
    this.vHandleResultImage = vHandleResultImage;
    this.vImage = vImage;
    this.vMethod = vMethod;
    this.vNight = vNight;
    this.vObject = vObject;
    this.vObjectType = vObjectType;
    this.vPhone = vPhone;
    this.vProject = vProject;
    this.vProperty = vProperty;
    this.vSmRq = vSmRq;
    this.vSmSj = vSmSj;
    this.vSpecial = vSpecial;
    this.vSubmitDealingHandle = vSubmitDealingHandle;
    this.vSubmitFcloseHandle = vSubmitFcloseHandle;
    this.vSubmitHandle = vSubmitHandle;
    this.vUser = vUser;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower DefLoadingView return type, so callers can use
   * the DefLoadingView methods on the root without a cast.
   */
  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  /**
   * For a root that is not yet placed in any parent. Because no parent is given, the layout
   * attributes on the root element get no LayoutParams from a parent until the root is added
   * somewhere.
   */
  @NonNull
  public static FragmentWoRepairInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, the root is
   * added to parent directly, so parent must be non-null.
   */
  @NonNull
  public static FragmentWoRepairInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With false the inflater returns
    // the layout root itself, which bind needs; with true it would return the parent instead. A
    // non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_wo_repair_info, parent, false);
    // The root is added before bind runs, so if bind then throws, the root is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same checked lookup path as calling bind on an existing view. A layout that lacks
    // an expected id fails here with NullPointerException.
    return bind(root);
  }

  /**
   * rootView must be the layout root and must be a DefLoadingView. The cast to DefLoadingView
   * happens only after the lookups up to joinPeople. A root with a missing early id therefore
   * reports that id, while a root of the wrong class with all early ids present throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static FragmentWoRepairInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the failing id so the error below can name it.
    int id;
    // The labelled block lets a failed lookup jump past the constructor call to the error code
    // after the block. The label has the same name as the String local declared later; Java allows
    // this because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.area;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result is cast to the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      FormItem area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if close_apply_date and pd_user were both
      // absent, the first run reports only close_apply_date. pd_user is reported only after
      // close_apply_date is restored.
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

      id = R.id.ed_handle_result;
      FormMultiInput edHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResult == null) {
        break missingId;
      }

      id = R.id.ed_handle_result_1;
      FormItem edHandleResult1 = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResult1 == null) {
        break missingId;
      }

      id = R.id.ed_handle_result_2;
      FormItem edHandleResult2 = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResult2 == null) {
        break missingId;
      }

      id = R.id.ed_handle_result_3;
      FormItem edHandleResult3 = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResult3 == null) {
        break missingId;
      }

      // Declared as FormStuffItem, unlike its numbered neighbours, so the view under
      // ed_handle_result_4 in the layout must be of that class.
      id = R.id.ed_handle_result_4;
      FormStuffItem edHandleResult4 = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResult4 == null) {
        break missingId;
      }

      id = R.id.ed_handle_result_5;
      FormItem edHandleResult5 = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResult5 == null) {
        break missingId;
      }

      id = R.id.ed_handle_result_6;
      FormItem edHandleResult6 = ViewBindings.findChildViewById(rootView, id);
      if (edHandleResult6 == null) {
        break missingId;
      }

      id = R.id.ed_return_visit_noe;
      FormRatingItemNew edReturnVisitNoe = ViewBindings.findChildViewById(rootView, id);
      if (edReturnVisitNoe == null) {
        break missingId;
      }

      id = R.id.edit_ed_handle_img;
      FormImageSelect editEdHandleImg = ViewBindings.findChildViewById(rootView, id);
      if (editEdHandleImg == null) {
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

      // Some ids are camelCase, such as handleResultTv, handleTv and joinPeople, while most are
      // snake_case. When adding a lookup, use the R.id name exactly as it is written in the
      // layout.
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

      // Does no lookup here, because the root itself is this view. The cast cannot produce null
      // and so needs no break, but it throws ClassCastException if the root is of another class.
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

      id = R.id.v_handle_result_image;
      FormImageItem vHandleResultImage = ViewBindings.findChildViewById(rootView, id);
      if (vHandleResultImage == null) {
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

      id = R.id.v_sm_rq;
      FormItem vSmRq = ViewBindings.findChildViewById(rootView, id);
      if (vSmRq == null) {
        break missingId;
      }

      id = R.id.v_sm_sj;
      FormItem vSmSj = ViewBindings.findChildViewById(rootView, id);
      if (vSmSj == null) {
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

      // Last lookup. Reaching the return below means every id was found, which is what allows all
      // the fields to be @NonNull.
      id = R.id.v_user;
      FormItem vUser = ViewBindings.findChildViewById(rootView, id);
      if (vUser == null) {
        break missingId;
      }

      // Casts rootView a second time for the first constructor argument. This is the same object
      // as mLoadingView, so the two fields end up equal by reference.
      return new FragmentWoRepairInfoBinding((DefLoadingView) rootView, area, closeApplyDate,
          closeApplyReason, closeApplyUser, closeAuditDate, closeImages, closeStatus,
          edHandleFeedBack, edHandleResult, edHandleResult1, edHandleResult2, edHandleResult3,
          edHandleResult4, edHandleResult5, edHandleResult6, edReturnVisitNoe, editEdHandleImg,
          handleLayout, handleResultLayout, handleResultTv, handleTv, joinPeople, mLoadingView,
          pdCloseLayout, pdDesc, pdInfoLayout, pdLayout, pdPsNoe, pdUser, pdUserNoe, repairTime,
          returnVisitLayout, select1, select2, select3, select4, selectLayout, stuff, timeOut,
          topTv, type, vClSj, vContent, vFpSj, vHandleResultImage, vImage, vMethod, vNight, vObject,
          vObjectType, vPhone, vProject, vProperty, vSmRq, vSmSj, vSpecial, vSubmitDealingHandle,
          vSubmitFcloseHandle, vSubmitHandle, vUser);
    }
    // Reached only through a break, so id still holds the failing lookup. getResourceName turns
    // the int into package:type/entry form, for example com.cyratix.fishing:id/pd_user, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for any missing view, whether it comes from
    // bind or from either inflate. concat is called on a non-null literal, so the message always
    // starts with the fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
