/*
 * Gives typed references to the views of the fragment_wo_customer_complaint_complaint_edit layout,
 * whose root is a LinearLayout. inflate builds the tree, adds it to a parent if asked, and passes
 * the root to bind. bind resolves each required descendant by ID in a fixed order and builds the
 * binding only when all are present. Otherwise it throws, naming the first missing ID.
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
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;

/**
 * All fields are final and set only by the private constructor, which bind alone calls. An
 * instance's references therefore never change after creation.
 */
public final class FragmentWoCustomerComplaintComplaintEditBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. Unlike the other fields, it is never looked up: it is the
   * view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds a view that bind has already confirmed is present. None is null
   * on a binding obtained through bind or inflate.
   */
  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final FormPickItem vAssign;

  @NonNull
  public final FormPickItem vCategory;

  @NonNull
  public final FormPickItem vClientName;

  @NonNull
  public final FormInputItem vDepartment;

  @NonNull
  public final FormImageItem vImageAdd;

  @NonNull
  public final FormImageSelect vImageSelect;

  @NonNull
  public final FormPickItem vMethod;

  @NonNull
  public final FormInputItem vPeople;

  @NonNull
  public final FormInputItem vPhone;

  @NonNull
  public final FormMultiInput vProblemDesc;

  @NonNull
  public final FormPickItem vProject;

  @NonNull
  public final FormPickItem vRegion;

  @NonNull
  public final FormPickItem vStaff;

  @NonNull
  public final FormPickItem vType;

  @NonNull
  public final FormPickItem vUrgent;

  /**
   * The parameters come in the order bind collects them and are stored as given, since bind has
   * already rejected every null.
   */
  private FragmentWoCustomerComplaintComplaintEditBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormPickItem vAssign,
      @NonNull FormPickItem vCategory, @NonNull FormPickItem vClientName,
      @NonNull FormInputItem vDepartment, @NonNull FormImageItem vImageAdd,
      @NonNull FormImageSelect vImageSelect, @NonNull FormPickItem vMethod,
      @NonNull FormInputItem vPeople, @NonNull FormInputItem vPhone,
      @NonNull FormMultiInput vProblemDesc, @NonNull FormPickItem vProject,
      @NonNull FormPickItem vRegion, @NonNull FormPickItem vStaff, @NonNull FormPickItem vType,
      @NonNull FormPickItem vUrgent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.vAssign = vAssign;
    this.vCategory = vCategory;
    this.vClientName = vClientName;
    this.vDepartment = vDepartment;
    this.vImageAdd = vImageAdd;
    this.vImageSelect = vImageSelect;
    this.vMethod = vMethod;
    this.vPeople = vPeople;
    this.vPhone = vPhone;
    this.vProblemDesc = vProblemDesc;
    this.vProject = vProject;
    this.vRegion = vRegion;
    this.vStaff = vStaff;
    this.vType = vType;
    this.vUrgent = vUrgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Using a null parent means the root's layout_* attributes produce no LayoutParams for a
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentWoCustomerComplaintComplaintEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCustomerComplaintComplaintEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for LayoutParams only, never attaching. Attaching is left to
    // the explicit branch that follows.
    View root = inflater.inflate(R.layout.fragment_wo_customer_complaint_complaint_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must already be inflated. A view of the wrong class under a known ID fails with a
   * ClassCastException when its lookup returns.
   */
  @NonNull
  public static FragmentWoCustomerComplaintComplaintEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in 'id' for the error below.
    int id;
    missingId: {
      // The ID is assigned before each lookup so a failure leaves it behind for the message.
      // Lookups run in declaration order, so with several views absent only the first, starting
      // from btn_submit, is reported.
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.v_assign;
      FormPickItem vAssign = ViewBindings.findChildViewById(rootView, id);
      if (vAssign == null) {
        break missingId;
      }

      id = R.id.v_category;
      FormPickItem vCategory = ViewBindings.findChildViewById(rootView, id);
      if (vCategory == null) {
        break missingId;
      }

      id = R.id.v_clientName;
      FormPickItem vClientName = ViewBindings.findChildViewById(rootView, id);
      if (vClientName == null) {
        break missingId;
      }

      id = R.id.v_department;
      FormInputItem vDepartment = ViewBindings.findChildViewById(rootView, id);
      if (vDepartment == null) {
        break missingId;
      }

      id = R.id.v_image_add;
      FormImageItem vImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (vImageAdd == null) {
        break missingId;
      }

      id = R.id.v_image_select;
      FormImageSelect vImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (vImageSelect == null) {
        break missingId;
      }

      id = R.id.v_method;
      FormPickItem vMethod = ViewBindings.findChildViewById(rootView, id);
      if (vMethod == null) {
        break missingId;
      }

      id = R.id.v_people;
      FormInputItem vPeople = ViewBindings.findChildViewById(rootView, id);
      if (vPeople == null) {
        break missingId;
      }

      id = R.id.v_phone;
      FormInputItem vPhone = ViewBindings.findChildViewById(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      id = R.id.v_problem_desc;
      FormMultiInput vProblemDesc = ViewBindings.findChildViewById(rootView, id);
      if (vProblemDesc == null) {
        break missingId;
      }

      id = R.id.v_project;
      FormPickItem vProject = ViewBindings.findChildViewById(rootView, id);
      if (vProject == null) {
        break missingId;
      }

      id = R.id.v_region;
      FormPickItem vRegion = ViewBindings.findChildViewById(rootView, id);
      if (vRegion == null) {
        break missingId;
      }

      id = R.id.v_staff;
      FormPickItem vStaff = ViewBindings.findChildViewById(rootView, id);
      if (vStaff == null) {
        break missingId;
      }

      id = R.id.v_type;
      FormPickItem vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      id = R.id.v_urgent;
      FormPickItem vUrgent = ViewBindings.findChildViewById(rootView, id);
      if (vUrgent == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast to LinearLayout runs last, so a root of
      // another type fails here with a ClassCastException, not with the missing-view error.
      return new FragmentWoCustomerComplaintComplaintEditBinding((LinearLayout) rootView, btnSubmit,
          vAssign, vCategory, vClientName, vDepartment, vImageAdd, vImageSelect, vMethod, vPeople,
          vPhone, vProblemDesc, vProject, vRegion, vStaff, vType, vUrgent);
    }
    // Converts the leftover numeric ID into its "package:type/entry" name. A missing v_phone, for
    // instance, yields a name ending in "id/v_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException passes straight out through inflate to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
