/*
 * Binds the fragment_wo_common_approval layout, whose root is a DefLoadingView, to 33 typed public
 * fields. These cover a FormOKCancel, several LinearLayouts, and form rows with ids beginning
 * v_apply_ and v_approve_, plus a FormTagSelect. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up 32 ids one after another, stores the root itself as
 * mLoadingView, and only then calls the private constructor. The first id that cannot be found
 * stops the sequence and is named in a NullPointerException, so no partly filled instance is ever
 * created.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormDateTimePickItem;
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormOKCancel;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormTagSelect;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentWoCommonApprovalBinding implements ViewBinding {
  /**
   * Same object as mLoadingView. getRoot returns it typed as DefLoadingView, so callers need no
   * cast.
   */
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final FormOKCancel btnAction;

  /**
   * Although typed LinearLayout, these containers are not used as lookup scopes. Every other field
   * is found by searching from the root, wherever it sits in the tree.
   */
  @NonNull
  public final LinearLayout llApplyInfoContainer;

  @NonNull
  public final LinearLayout llApplyInfoJbxx;

  /**
   * Not looked up by id. bind stores the root view here, so this field and getRoot() always return
   * the same instance.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final FormItem vApplyAiJg;

  @NonNull
  public final FormItem vApplyAiJg0;

  @NonNull
  public final FormItem vApplyAiYj;

  @NonNull
  public final FormItem vApplyAiYj0;

  @NonNull
  public final FormItem vApplyCollaborator;

  @NonNull
  public final FormItem vApplyDelay;

  @NonNull
  public final FormImageItem vApplyImg;

  @NonNull
  public final LinearLayout vApplyInfoWorkOrder;

  @NonNull
  public final FormItem vApplyNum;

  @NonNull
  public final FormItem vApplyProcessed;

  @NonNull
  public final FormItem vApplyReason;

  @NonNull
  public final FormItem vApplyType;

  @NonNull
  public final FormItem vApproveCollaborator;

  /**
   * Separate from vApproveCollaborator: a different id, bound as FormPickItem rather than
   * FormItem. vApproveProcessed and vApproveProcessed1 follow the same pairing.
   */
  @NonNull
  public final FormPickItem vApproveCollaborator1;

  @NonNull
  public final LinearLayout vApproveContainer;

  @NonNull
  public final FormDateTimePickItem vApproveEndTime;

  @NonNull
  public final LinearLayout vApproveInfoContainer;

  @NonNull
  public final FormItem vApproveNum;

  @NonNull
  public final FormItem vApproveOpinion1;

  /**
   * The opinion pair differs in type: vApproveOpinion1 is a FormItem and this one a
   * FormMultiInput. Both ids are required.
   */
  @NonNull
  public final FormMultiInput vApproveOpinion2;

  @NonNull
  public final FormItem vApprovePeople;

  @NonNull
  public final FormItem vApproveProcessed;

  @NonNull
  public final FormPickItem vApproveProcessed1;

  @NonNull
  public final FormItem vApproveProject;

  @NonNull
  public final FormItem vApproveResult;

  @NonNull
  public final FormItem vApproveTime;

  @NonNull
  public final FormItem vApproveTime1;

  @NonNull
  public final FormItem vApproveType;

  @NonNull
  public final FormTagSelect vHandleType;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbours share the
   * FormItem type, so swapping two would still compile and quietly wire the wrong view to a field.
   */
  private FragmentWoCommonApprovalBinding(@NonNull DefLoadingView rootView,
      @NonNull FormOKCancel btnAction, @NonNull LinearLayout llApplyInfoContainer,
      @NonNull LinearLayout llApplyInfoJbxx, @NonNull DefLoadingView mLoadingView,
      @NonNull FormItem vApplyAiJg, @NonNull FormItem vApplyAiJg0, @NonNull FormItem vApplyAiYj,
      @NonNull FormItem vApplyAiYj0, @NonNull FormItem vApplyCollaborator,
      @NonNull FormItem vApplyDelay, @NonNull FormImageItem vApplyImg,
      @NonNull LinearLayout vApplyInfoWorkOrder, @NonNull FormItem vApplyNum,
      @NonNull FormItem vApplyProcessed, @NonNull FormItem vApplyReason,
      @NonNull FormItem vApplyType, @NonNull FormItem vApproveCollaborator,
      @NonNull FormPickItem vApproveCollaborator1, @NonNull LinearLayout vApproveContainer,
      @NonNull FormDateTimePickItem vApproveEndTime, @NonNull LinearLayout vApproveInfoContainer,
      @NonNull FormItem vApproveNum, @NonNull FormItem vApproveOpinion1,
      @NonNull FormMultiInput vApproveOpinion2, @NonNull FormItem vApprovePeople,
      @NonNull FormItem vApproveProcessed, @NonNull FormPickItem vApproveProcessed1,
      @NonNull FormItem vApproveProject, @NonNull FormItem vApproveResult,
      @NonNull FormItem vApproveTime, @NonNull FormItem vApproveTime1,
      @NonNull FormItem vApproveType, @NonNull FormTagSelect vHandleType) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.llApplyInfoContainer = llApplyInfoContainer;
    this.llApplyInfoJbxx = llApplyInfoJbxx;
    this.mLoadingView = mLoadingView;
    this.vApplyAiJg = vApplyAiJg;
    this.vApplyAiJg0 = vApplyAiJg0;
    this.vApplyAiYj = vApplyAiYj;
    this.vApplyAiYj0 = vApplyAiYj0;
    this.vApplyCollaborator = vApplyCollaborator;
    this.vApplyDelay = vApplyDelay;
    this.vApplyImg = vApplyImg;
    this.vApplyInfoWorkOrder = vApplyInfoWorkOrder;
    this.vApplyNum = vApplyNum;
    this.vApplyProcessed = vApplyProcessed;
    this.vApplyReason = vApplyReason;
    this.vApplyType = vApplyType;
    this.vApproveCollaborator = vApproveCollaborator;
    this.vApproveCollaborator1 = vApproveCollaborator1;
    this.vApproveContainer = vApproveContainer;
    this.vApproveEndTime = vApproveEndTime;
    this.vApproveInfoContainer = vApproveInfoContainer;
    this.vApproveNum = vApproveNum;
    this.vApproveOpinion1 = vApproveOpinion1;
    this.vApproveOpinion2 = vApproveOpinion2;
    this.vApprovePeople = vApprovePeople;
    this.vApproveProcessed = vApproveProcessed;
    this.vApproveProcessed1 = vApproveProcessed1;
    this.vApproveProject = vApproveProject;
    this.vApproveResult = vApproveResult;
    this.vApproveTime = vApproveTime;
    this.vApproveTime1 = vApproveTime1;
    this.vApproveType = vApproveType;
    this.vHandleType = vHandleType;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoCommonApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCommonApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wo_common_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoCommonApprovalBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in 'id' and breaks out to the error below.
    int id;
    // Lookups run in a fixed order, and each searches the whole tree below the root. For a
    // repeated id, the first match met while walking the children in index order wins.
    missingId: {
      id = R.id.btn_action;
      // The declared type drives an unchecked cast. A view with this id that is not a FormOKCancel
      // throws ClassCastException at this assignment, not the missing-view error.
      FormOKCancel btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ll_apply_info_container;
      LinearLayout llApplyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_apply_info_jbxx;
      LinearLayout llApplyInfoJbxx = ViewBindings.findChildViewById(rootView, id);
      if (llApplyInfoJbxx == null) {
        break missingId;
      }

      // The root's own id cannot be reached by findChildViewById, which searches only below the
      // root, so the root is taken directly and needs no null check. The cast runs before the
      // later lookups. A root of another class therefore throws ClassCastException here even if,
      // say, v_apply_ai_jg is also missing, though a missing btn_action would still be reported
      // first.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      // The remaining 29 lookups follow the same find, null-check, break pattern until
      // v_handle_type.
      id = R.id.v_apply_ai_jg;
      FormItem vApplyAiJg = ViewBindings.findChildViewById(rootView, id);
      if (vApplyAiJg == null) {
        break missingId;
      }

      // The 0-suffixed ids are distinct views from their unsuffixed partners. All four ids in this
      // group must exist or binding stops.
      id = R.id.v_apply_ai_jg0;
      FormItem vApplyAiJg0 = ViewBindings.findChildViewById(rootView, id);
      if (vApplyAiJg0 == null) {
        break missingId;
      }

      id = R.id.v_apply_ai_yj;
      FormItem vApplyAiYj = ViewBindings.findChildViewById(rootView, id);
      if (vApplyAiYj == null) {
        break missingId;
      }

      id = R.id.v_apply_ai_yj0;
      FormItem vApplyAiYj0 = ViewBindings.findChildViewById(rootView, id);
      if (vApplyAiYj0 == null) {
        break missingId;
      }

      id = R.id.v_apply_collaborator;
      FormItem vApplyCollaborator = ViewBindings.findChildViewById(rootView, id);
      if (vApplyCollaborator == null) {
        break missingId;
      }

      id = R.id.v_apply_delay;
      FormItem vApplyDelay = ViewBindings.findChildViewById(rootView, id);
      if (vApplyDelay == null) {
        break missingId;
      }

      // Bound as FormImageItem, not FormItem. Each local's declared type must match the view class
      // used for that id in the layout.
      id = R.id.v_apply_img;
      FormImageItem vApplyImg = ViewBindings.findChildViewById(rootView, id);
      if (vApplyImg == null) {
        break missingId;
      }

      id = R.id.v_apply_info_workOrder;
      LinearLayout vApplyInfoWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (vApplyInfoWorkOrder == null) {
        break missingId;
      }

      id = R.id.v_apply_num;
      FormItem vApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (vApplyNum == null) {
        break missingId;
      }

      id = R.id.v_apply_processed;
      FormItem vApplyProcessed = ViewBindings.findChildViewById(rootView, id);
      if (vApplyProcessed == null) {
        break missingId;
      }

      id = R.id.v_apply_reason;
      FormItem vApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (vApplyReason == null) {
        break missingId;
      }

      id = R.id.v_apply_type;
      FormItem vApplyType = ViewBindings.findChildViewById(rootView, id);
      if (vApplyType == null) {
        break missingId;
      }

      id = R.id.v_approve_collaborator;
      FormItem vApproveCollaborator = ViewBindings.findChildViewById(rootView, id);
      if (vApproveCollaborator == null) {
        break missingId;
      }

      // Declared as FormPickItem although the preceding id is a FormItem, so the two must not be
      // confused when editing the layout.
      id = R.id.v_approve_collaborator1;
      FormPickItem vApproveCollaborator1 = ViewBindings.findChildViewById(rootView, id);
      if (vApproveCollaborator1 == null) {
        break missingId;
      }

      id = R.id.v_approve_container;
      LinearLayout vApproveContainer = ViewBindings.findChildViewById(rootView, id);
      if (vApproveContainer == null) {
        break missingId;
      }

      // Bound as FormDateTimePickItem. Any other view class under this id fails the cast at this
      // assignment.
      id = R.id.v_approve_end_time;
      FormDateTimePickItem vApproveEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vApproveEndTime == null) {
        break missingId;
      }

      id = R.id.v_approve_info_container;
      LinearLayout vApproveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vApproveInfoContainer == null) {
        break missingId;
      }

      id = R.id.v_approve_num;
      FormItem vApproveNum = ViewBindings.findChildViewById(rootView, id);
      if (vApproveNum == null) {
        break missingId;
      }

      id = R.id.v_approve_opinion1;
      FormItem vApproveOpinion1 = ViewBindings.findChildViewById(rootView, id);
      if (vApproveOpinion1 == null) {
        break missingId;
      }

      id = R.id.v_approve_opinion2;
      FormMultiInput vApproveOpinion2 = ViewBindings.findChildViewById(rootView, id);
      if (vApproveOpinion2 == null) {
        break missingId;
      }

      id = R.id.v_approve_people;
      FormItem vApprovePeople = ViewBindings.findChildViewById(rootView, id);
      if (vApprovePeople == null) {
        break missingId;
      }

      id = R.id.v_approve_processed;
      FormItem vApproveProcessed = ViewBindings.findChildViewById(rootView, id);
      if (vApproveProcessed == null) {
        break missingId;
      }

      // Second FormPickItem in the form. Like vApproveCollaborator1, it pairs with an unsuffixed
      // FormItem id.
      id = R.id.v_approve_processed1;
      FormPickItem vApproveProcessed1 = ViewBindings.findChildViewById(rootView, id);
      if (vApproveProcessed1 == null) {
        break missingId;
      }

      id = R.id.v_approve_project;
      FormItem vApproveProject = ViewBindings.findChildViewById(rootView, id);
      if (vApproveProject == null) {
        break missingId;
      }

      id = R.id.v_approve_result;
      FormItem vApproveResult = ViewBindings.findChildViewById(rootView, id);
      if (vApproveResult == null) {
        break missingId;
      }

      id = R.id.v_approve_time;
      FormItem vApproveTime = ViewBindings.findChildViewById(rootView, id);
      if (vApproveTime == null) {
        break missingId;
      }

      id = R.id.v_approve_time1;
      FormItem vApproveTime1 = ViewBindings.findChildViewById(rootView, id);
      if (vApproveTime1 == null) {
        break missingId;
      }

      id = R.id.v_approve_type;
      FormItem vApproveType = ViewBindings.findChildViewById(rootView, id);
      if (vApproveType == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 32 ids were found with the expected
      // types.
      id = R.id.v_handle_type;
      FormTagSelect vHandleType = ViewBindings.findChildViewById(rootView, id);
      if (vHandleType == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object already stored as
      // mLoadingView, so the first and fifth arguments are identical.
      return new FragmentWoCommonApprovalBinding((DefLoadingView) rootView, btnAction,
          llApplyInfoContainer, llApplyInfoJbxx, mLoadingView, vApplyAiJg, vApplyAiJg0, vApplyAiYj,
          vApplyAiYj0, vApplyCollaborator, vApplyDelay, vApplyImg, vApplyInfoWorkOrder, vApplyNum,
          vApplyProcessed, vApplyReason, vApplyType, vApproveCollaborator, vApproveCollaborator1,
          vApproveContainer, vApproveEndTime, vApproveInfoContainer, vApproveNum, vApproveOpinion1,
          vApproveOpinion2, vApprovePeople, vApproveProcessed, vApproveProcessed1, vApproveProject,
          vApproveResult, vApproveTime, vApproveTime1, vApproveType, vHandleType);
    }
    // id still holds the lookup that failed. For example, with v_approve_time1 absent,
    // v_approve_type and v_handle_type are never searched and the message names v_approve_time1
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
