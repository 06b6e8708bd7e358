/*
 * Inflates the fragment_wo_complain_distribute_info layout, or wraps a view tree already inflated
 * from it, and keeps a typed, final reference to each view it needs, plus the DefLoadingView at
 * the root. Both inflate overloads end in bind. bind looks up each id among the root's descendants
 * in a fixed order and, once all are found, passes them to the private constructor by position.
 * The first id that is not found stops the lookups and becomes a NullPointerException naming that
 * id, so a binding is only created when it can hold every view. No state is shared beyond the
 * instance fields, which are set once and never change.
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
import com.cyratix.fishing.widget.form.FormRatingItem;
import com.cyratix.fishing.widget.form.FormRatingItemNew;
import com.cyratix.fishing.widget.form.FormStubmitTransferBtn;
import com.cyratix.fishing.widget.form.FormStuffItem;
import com.cyratix.fishing.widget.load.DefLoadingView;

/**
 * getRoot is the only ViewBinding method implemented here. Every field points into the single tree
 * under rootView and is final, so binding a different tree needs a new instance from bind or
 * inflate.
 */
public final class FragmentWoComplainDistributeInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the root to DefLoadingView, so a layout whose root is
   * some other type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final FormItem closeApplyDate;

  @NonNull
  public final FormItem closeApplyReason;

  @NonNull
  public final FormItem closeApplyUser;

  @NonNull
  public final FormItem closeAuditDate;

  /**
   * FormImageItem, the same widget type as vImage further down; the two are separate views with
   * different ids.
   */
  @NonNull
  public final FormImageItem closeImages;

  @NonNull
  public final FormItem closeStatus;

  /**
   * One of three FormMultiInput fields, along with edHandleResult and pdDesc.
   */
  @NonNull
  public final FormMultiInput edHandleFeedBack;

  /**
   * Plain FormItem bound to a separate id from edHandleFeedBack, which is a FormMultiInput; the
   * two are distinct views.
   */
  @NonNull
  public final FormItem edHandleFeedBackNoe;

  @NonNull
  public final FormMultiInput edHandleResult;

  @NonNull
  public final FormItem edHandleResultNoe;

  /**
   * Typed as FormRatingItemNew, while huiFangRating is a FormRatingItem, so the two rating views
   * offer different widget APIs.
   */
  @NonNull
  public final FormRatingItemNew edReturnVisitNoe;

  /**
   * Held as a plain LinearLayout, so only the platform LinearLayout API is available through this
   * field. The same applies to the other LinearLayout fields.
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
  public final FormItem huiFangDetail;

  @NonNull
  public final FormItem huiFangLabel;

  @NonNull
  public final LinearLayout huiFangLayout;

  @NonNull
  public final FormRatingItem huiFangRating;

  @NonNull
  public final FormItem huiFangReturn;

  @NonNull
  public final FormItem huiFangSituation;

  @NonNull
  public final FormItem huiFangTime;

  @NonNull
  public final FormItem huiFangUser;

  /**
   * FormInputItem, the same widget type as repairTime.
   */
  @NonNull
  public final FormInputItem joinPeople;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llIfm;

  /**
   * Holds the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so either field reaches the root view.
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

  /**
   * FormPickItem, as are select1 and select2.
   */
  @NonNull
  public final FormPickItem pdUser;

  @NonNull
  public final FormItem pdUserFromNoe;

  @NonNull
  public final FormItem pdUserNoe;

  @NonNull
  public final FormInputItem repairTime;

  @NonNull
  public final LinearLayout returnVisitLayout;

  /**
   * select1 and select2 are FormPickItem, while select3 is a plain FormItem. Changing a view's
   * class in the layout must be matched here, or bind's generic lookup fails with a
   * ClassCastException on assignment.
   */
  @NonNull
  public final FormPickItem select1;

  @NonNull
  public final FormPickItem select2;

  @NonNull
  public final FormItem select3;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * The only FormStuffItem in the layout.
   */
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
  public final FormItem vAnonymous;

  @NonNull
  public final FormItem vClSj;

  @NonNull
  public final FormItem vContent;

  @NonNull
  public final FormItem vFirstComplaint;

  @NonNull
  public final FormItem vFpSj;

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
  public final FormItem vSpecial;

  @NonNull
  public final FormItem vStaff;

  /**
   * Two views share the FormStubmitTransferBtn type and are told apart only by their ids,
   * v_submit_fclose_handle and v_submit_handle.
   */
  @NonNull
  public final FormStubmitTransferBtn vSubmitFcloseHandle;

  @NonNull
  public final FormStubmitTransferBtn vSubmitHandle;

  @NonNull
  public final FormItem vType;

  @NonNull
  public final FormItem vUrgent;

  @NonNull
  public final FormItem vUser;

  @NonNull
  public final FormItem vWorkplace;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. Parameters follow
   * the same alphabetical-by-id order as the fields and as the lookups in bind.
   */
  private FragmentWoComplainDistributeInfoBinding(@NonNull DefLoadingView rootView,
      @NonNull FormItem closeApplyDate, @NonNull FormItem closeApplyReason,
      @NonNull FormItem closeApplyUser, @NonNull FormItem closeAuditDate,
      @NonNull FormImageItem closeImages, @NonNull FormItem closeStatus,
      @NonNull FormMultiInput edHandleFeedBack, @NonNull FormItem edHandleFeedBackNoe,
      @NonNull FormMultiInput edHandleResult, @NonNull FormItem edHandleResultNoe,
      @NonNull FormRatingItemNew edReturnVisitNoe, @NonNull LinearLayout handleLayout,
      @NonNull LinearLayout handleResultLayout, @NonNull TextView handleResultTv,
      @NonNull TextView handleTv, @NonNull FormItem huiFangDetail,
      @NonNull FormItem huiFangLabel, @NonNull LinearLayout huiFangLayout,
      @NonNull FormRatingItem huiFangRating, @NonNull FormItem huiFangReturn,
      @NonNull FormItem huiFangSituation, @NonNull FormItem huiFangTime,
      @NonNull FormItem huiFangUser, @NonNull FormInputItem joinPeople,
      @NonNull LinearLayout llDefault, @NonNull LinearLayout llIfm,
      @NonNull DefLoadingView mLoadingView, @NonNull LinearLayout pdCloseLayout,
      @NonNull FormMultiInput pdDesc, @NonNull LinearLayout pdInfoLayout,
      @NonNull LinearLayout pdLayout, @NonNull FormItem pdPsNoe, @NonNull FormPickItem pdUser,
      @NonNull FormItem pdUserFromNoe, @NonNull FormItem pdUserNoe,
      @NonNull FormInputItem repairTime, @NonNull LinearLayout returnVisitLayout,
      @NonNull FormPickItem select1, @NonNull FormPickItem select2, @NonNull FormItem select3,
      @NonNull LinearLayout selectLayout, @NonNull FormStuffItem stuff, @NonNull FormItem timeOut,
      @NonNull TextView topTv, @NonNull FormItem type, @NonNull FormItem vAgainComplaint,
      @NonNull FormItem vAnonymous, @NonNull FormItem vClSj, @NonNull FormItem vContent,
      @NonNull FormItem vFirstComplaint, @NonNull FormItem vFpSj, @NonNull FormImageItem vImage,
      @NonNull FormItem vMethod, @NonNull FormItem vNight, @NonNull FormItem vObject,
      @NonNull FormItem vObjectType, @NonNull FormItem vPhone, @NonNull FormItem vProject,
      @NonNull FormItem vSpecial, @NonNull FormItem vStaff,
      @NonNull FormStubmitTransferBtn vSubmitFcloseHandle,
      @NonNull FormStubmitTransferBtn vSubmitHandle, @NonNull FormItem vType,
      @NonNull FormItem vUrgent, @NonNull FormItem vUser, @NonNull FormItem vWorkplace) {
    // Assignments mirror the parameter list one to one. Many parameters share the type FormItem,
    // so if two arguments were swapped in bind's call, it would still compile and quietly bind the
    // wrong views to fields.
    this.rootView = rootView;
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
    this.huiFangDetail = huiFangDetail;
    this.huiFangLabel = huiFangLabel;
    this.huiFangLayout = huiFangLayout;
    this.huiFangRating = huiFangRating;
    this.huiFangReturn = huiFangReturn;
    this.huiFangSituation = huiFangSituation;
    this.huiFangTime = huiFangTime;
    this.huiFangUser = huiFangUser;
    this.joinPeople = joinPeople;
    this.llDefault = llDefault;
    this.llIfm = llIfm;
    this.mLoadingView = mLoadingView;
    this.pdCloseLayout = pdCloseLayout;
    this.pdDesc = pdDesc;
    this.pdInfoLayout = pdInfoLayout;
    this.pdLayout = pdLayout;
    this.pdPsNoe = pdPsNoe;
    this.pdUser = pdUser;
    this.pdUserFromNoe = pdUserFromNoe;
    this.pdUserNoe = pdUserNoe;
    this.repairTime = repairTime;
    this.returnVisitLayout = returnVisitLayout;
    this.select1 = select1;
    this.select2 = select2;
    this.select3 = select3;
    this.selectLayout = selectLayout;
    this.stuff = stuff;
    this.timeOut = timeOut;
    this.topTv = topTv;
    this.type = type;
    this.vAgainComplaint = vAgainComplaint;
    this.vAnonymous = vAnonymous;
    this.vClSj = vClSj;
    this.vContent = vContent;
    this.vFirstComplaint = vFirstComplaint;
    this.vFpSj = vFpSj;
    this.vImage = vImage;
    this.vMethod = vMethod;
    this.vNight = vNight;
    this.vObject = vObject;
    this.vObjectType = vObjectType;
    this.vPhone = vPhone;
    this.vProject = vProject;
    this.vSpecial = vSpecial;
    this.vStaff = vStaff;
    this.vSubmitFcloseHandle = vSubmitFcloseHandle;
    this.vSubmitHandle = vSubmitHandle;
    this.vType = vType;
    this.vUrgent = vUrgent;
    this.vUser = vUser;
    this.vWorkplace = vWorkplace;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    // Returns the root with its concrete DefLoadingView type, a narrower return type than the
    // interface's View.
    return rootView;
  }

  @NonNull
  public static FragmentWoComplainDistributeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root then gets no layout params from a
    // parent until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoComplainDistributeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when a parent is given. The parent is still used
    // to build the root's layout params, and the inflated root itself comes back to be bound, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_wo_complain_distribute_info, parent, false);
    // Attaching is done by hand after inflating. A caller that passes true must also pass a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are looked up in the freshly inflated tree
    // whether or not it is in a parent yet.
    return bind(root);
  }

  @NonNull
  public static FragmentWoComplainDistributeInfoBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block and reports its id below.
    int id;
    // Labelled block: a successful run returns from inside it, so the code after the block runs
    // only after a break, with id holding the lookup that failed.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. That is why the root is taken by a cast further down rather than
      // looked up. Each lookup sets id first, so a failure reports exactly that id.
      id = R.id.close_apply_date;
      // The result type is inferred from the variable, so a view whose class in the layout does
      // not match FormItem fails with a ClassCastException here rather than returning null.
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

      // Container lookups follow the same null check as the form items. A missing LinearLayout
      // aborts the bind just as a missing field view does.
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

      // Ids here mix styles, such as handleResultTv beside handle_result_layout. The R.id constant
      // has to match the layout exactly, and the Java field name is derived from it.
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

      id = R.id.hui_fang_detail;
      FormItem huiFangDetail = ViewBindings.findChildViewById(rootView, id);
      if (huiFangDetail == null) {
        break missingId;
      }

      id = R.id.hui_fang_label;
      FormItem huiFangLabel = ViewBindings.findChildViewById(rootView, id);
      if (huiFangLabel == null) {
        break missingId;
      }

      id = R.id.hui_fang_layout;
      LinearLayout huiFangLayout = ViewBindings.findChildViewById(rootView, id);
      if (huiFangLayout == null) {
        break missingId;
      }

      id = R.id.hui_fang_rating;
      FormRatingItem huiFangRating = ViewBindings.findChildViewById(rootView, id);
      if (huiFangRating == null) {
        break missingId;
      }

      id = R.id.hui_fang_return;
      FormItem huiFangReturn = ViewBindings.findChildViewById(rootView, id);
      if (huiFangReturn == null) {
        break missingId;
      }

      id = R.id.hui_fang_situation;
      FormItem huiFangSituation = ViewBindings.findChildViewById(rootView, id);
      if (huiFangSituation == null) {
        break missingId;
      }

      id = R.id.hui_fang_time;
      FormItem huiFangTime = ViewBindings.findChildViewById(rootView, id);
      if (huiFangTime == null) {
        break missingId;
      }

      id = R.id.hui_fang_user;
      FormItem huiFangUser = ViewBindings.findChildViewById(rootView, id);
      if (huiFangUser == null) {
        break missingId;
      }

      // Same lookup-and-break pattern. The order of steps only decides which missing id is
      // reported first when several are absent.
      id = R.id.joinPeople;
      FormInputItem joinPeople = ViewBindings.findChildViewById(rootView, id);
      if (joinPeople == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_ifm;
      LinearLayout llIfm = ViewBindings.findChildViewById(rootView, id);
      if (llIfm == null) {
        break missingId;
      }

      // Casts the root instead of searching for it, because findChildViewById does not match the
      // root's own id. This cast runs only if every earlier lookup succeeded, so a missing earlier
      // view is reported first.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      // Lookups resume after the root cast. If pd_close_layout and v_workplace were both missing,
      // the error would name pd_close_layout, the first one reached.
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

      // FormPickItem lookup; see select1 for how type mismatches surface.
      id = R.id.pd_user;
      FormPickItem pdUser = ViewBindings.findChildViewById(rootView, id);
      if (pdUser == null) {
        break missingId;
      }

      id = R.id.pd_user_from_noe;
      FormItem pdUserFromNoe = ViewBindings.findChildViewById(rootView, id);
      if (pdUserFromNoe == null) {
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
      FormItem select3 = ViewBindings.findChildViewById(rootView, id);
      if (select3 == null) {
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

      // A plain TextView lookup, bound the same way as handleTv and handleResultTv.
      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // The id and field named type are bound like the rest; the name does not clash with anything
      // in this class.
      id = R.id.type;
      FormItem type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The v_ ids form one block of lookups, each a FormItem except v_image and the two submit
      // buttons.
      id = R.id.v_againComplaint;
      FormItem vAgainComplaint = ViewBindings.findChildViewById(rootView, id);
      if (vAgainComplaint == null) {
        break missingId;
      }

      id = R.id.v_anonymous;
      FormItem vAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (vAnonymous == null) {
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

      id = R.id.v_firstComplaint;
      FormItem vFirstComplaint = ViewBindings.findChildViewById(rootView, id);
      if (vFirstComplaint == null) {
        break missingId;
      }

      id = R.id.v_fp_sj;
      FormItem vFpSj = ViewBindings.findChildViewById(rootView, id);
      if (vFpSj == null) {
        break missingId;
      }

      // FormImageItem lookup. A view with this id but another class throws on assignment, not at
      // the null check.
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

      id = R.id.v_special;
      FormItem vSpecial = ViewBindings.findChildViewById(rootView, id);
      if (vSpecial == null) {
        break missingId;
      }

      id = R.id.v_staff;
      FormItem vStaff = ViewBindings.findChildViewById(rootView, id);
      if (vStaff == null) {
        break missingId;
      }

      // Both submit buttons are checked separately, so a layout holding only one of them fails
      // here or at the next lookup.
      id = R.id.v_submit_fclose_handle;
      FormStubmitTransferBtn vSubmitFcloseHandle = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitFcloseHandle == null) {
        break missingId;
      }

      id = R.id.v_submit_handle;
      FormStubmitTransferBtn vSubmitHandle = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitHandle == null) {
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

      // Last lookup. If it succeeds, control reaches the return below and the code after the block
      // is never run.
      id = R.id.v_workplace;
      FormItem vWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (vWorkplace == null) {
        break missingId;
      }

      // Casts rootView again for the root field, the same object passed as mLoadingView. Arguments
      // are positional and must stay in the constructor's parameter order.
      return new FragmentWoComplainDistributeInfoBinding((DefLoadingView) rootView, closeApplyDate,
          closeApplyReason, closeApplyUser, closeAuditDate, closeImages, closeStatus,
          edHandleFeedBack, edHandleFeedBackNoe, edHandleResult, edHandleResultNoe,
          edReturnVisitNoe, handleLayout, handleResultLayout, handleResultTv, handleTv,
          huiFangDetail, huiFangLabel, huiFangLayout, huiFangRating, huiFangReturn,
          huiFangSituation, huiFangTime, huiFangUser, joinPeople, llDefault, llIfm, mLoadingView,
          pdCloseLayout, pdDesc, pdInfoLayout, pdLayout, pdPsNoe, pdUser, pdUserFromNoe, pdUserNoe,
          repairTime, returnVisitLayout, select1, select2, select3, selectLayout, stuff, timeOut,
          topTv, type, vAgainComplaint, vAnonymous, vClSj, vContent, vFirstComplaint, vFpSj,
          vImage, vMethod, vNight, vObject, vObjectType, vPhone, vProject, vSpecial, vStaff,
          vSubmitFcloseHandle, vSubmitHandle, vType, vUrgent, vUser, vWorkplace);
    }
    // getResourceName turns the numeric id back into its full resource name. For the last lookup
    // that would be "com.cyratix.fishing:id/v_workplace", so the error names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if ed_handle_result were absent, the eight
    // lookups before it succeed, id is R.id.ed_handle_result, and the exception message ends with
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
