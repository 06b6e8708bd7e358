/*
 * Binds the repair-edit layout, whose root is a DefLoadingView, to typed references for fourteen
 * form widgets plus the root itself. The root is exposed twice, through getRoot and the public
 * field mLoadingView, so both name the same object. As in the other bindings, both inflate
 * overloads end in bind. bind checks the submit button, then aliases the root, then resolves the
 * remaining thirteen children in order, throwing on the first missing one. A returned instance
 * therefore has every field non-null, and nothing in it is reassigned.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormHouseChoose;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.form.FormTagSelect;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.cyratix.fishing.widget.wo.WOFormOrgSelectView;

public final class FragmentWoCustomerRepairEditBinding implements ViewBinding {
  /**
   * Holds the DefLoadingView at the top of the layout; it is the same instance as mLoadingView.
   */
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  /**
   * Not looked up by id: bind stores the root view here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final FormPickItem vFloor;

  @NonNull
  public final FormImageSelect vImageSelect;

  @NonNull
  public final FormInputItem vPhone;

  @NonNull
  public final FormMultiInput vProblemDesc;

  @NonNull
  public final WOFormOrgSelectView vProject;

  @NonNull
  public final FormHouseChoose vRealEstate;

  @NonNull
  public final FormInputItem vRepair;

  @NonNull
  public final FormPickItem vRepairCategory;

  @NonNull
  public final FormPickItem vRepairEva;

  @NonNull
  public final FormPickItem vRepairMethod;

  @NonNull
  public final FormPickItem vRepairOrea;

  @NonNull
  public final FormTagSelect vRepairService;

  @NonNull
  public final FormPickItem vRepairTime;

  /**
   * Private; only bind supplies these views, each already confirmed non-null.
   */
  private FragmentWoCustomerRepairEditBinding(@NonNull DefLoadingView rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull DefLoadingView mLoadingView,
      @NonNull FormPickItem vFloor, @NonNull FormImageSelect vImageSelect,
      @NonNull FormInputItem vPhone, @NonNull FormMultiInput vProblemDesc,
      @NonNull WOFormOrgSelectView vProject, @NonNull FormHouseChoose vRealEstate,
      @NonNull FormInputItem vRepair, @NonNull FormPickItem vRepairCategory,
      @NonNull FormPickItem vRepairEva, @NonNull FormPickItem vRepairMethod,
      @NonNull FormPickItem vRepairOrea, @NonNull FormTagSelect vRepairService,
      @NonNull FormPickItem vRepairTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.mLoadingView = mLoadingView;
    this.vFloor = vFloor;
    this.vImageSelect = vImageSelect;
    this.vPhone = vPhone;
    this.vProblemDesc = vProblemDesc;
    this.vProject = vProject;
    this.vRealEstate = vRealEstate;
    this.vRepair = vRepair;
    this.vRepairCategory = vRepairCategory;
    this.vRepairEva = vRepairEva;
    this.vRepairMethod = vRepairMethod;
    this.vRepairOrea = vRepairOrea;
    this.vRepairService = vRepairService;
    this.vRepairTime = vRepairTime;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoCustomerRepairEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCustomerRepairEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the DefLoadingView root instead of the
    // parent, which bind relies on for its casts.
    View root = inflater.inflate(R.layout.fragment_wo_customer_repair_edit, parent, false);
    // Manual attachment happens after inflating; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById within rootView's descendants; a
   * matching id on a view of another class fails with ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentWoCustomerRepairEditBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      // btn_submit is checked before the root cast below, so a layout missing it reports the
      // missing id even if its root is not a DefLoadingView.
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast happens after btn_submit is found but before the other lookups, so a wrong root
      // type stops bind here, ahead of any later missing-child error.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.v_floor;
      FormPickItem vFloor = ViewBindings.findChildViewById(rootView, id);
      if (vFloor == null) {
        break missingId;
      }

      id = R.id.v_image_select;
      FormImageSelect vImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (vImageSelect == null) {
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
      WOFormOrgSelectView vProject = ViewBindings.findChildViewById(rootView, id);
      if (vProject == null) {
        break missingId;
      }

      id = R.id.v_real_estate;
      FormHouseChoose vRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (vRealEstate == null) {
        break missingId;
      }

      // The order decides which id is reported: if v_repair and v_repair_time are both missing,
      // the error names v_repair.
      id = R.id.v_repair;
      FormInputItem vRepair = ViewBindings.findChildViewById(rootView, id);
      if (vRepair == null) {
        break missingId;
      }

      id = R.id.v_repair_category;
      FormPickItem vRepairCategory = ViewBindings.findChildViewById(rootView, id);
      if (vRepairCategory == null) {
        break missingId;
      }

      id = R.id.v_repair_eva;
      FormPickItem vRepairEva = ViewBindings.findChildViewById(rootView, id);
      if (vRepairEva == null) {
        break missingId;
      }

      id = R.id.v_repair_method;
      FormPickItem vRepairMethod = ViewBindings.findChildViewById(rootView, id);
      if (vRepairMethod == null) {
        break missingId;
      }

      id = R.id.v_repair_orea;
      FormPickItem vRepairOrea = ViewBindings.findChildViewById(rootView, id);
      if (vRepairOrea == null) {
        break missingId;
      }

      id = R.id.v_repair_service;
      FormTagSelect vRepairService = ViewBindings.findChildViewById(rootView, id);
      if (vRepairService == null) {
        break missingId;
      }

      id = R.id.v_repair_time;
      FormPickItem vRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (vRepairTime == null) {
        break missingId;
      }

      // The root is cast again here and also passed as mLoadingView, so both constructor arguments
      // refer to one view.
      return new FragmentWoCustomerRepairEditBinding((DefLoadingView) rootView, btnSubmit,
          mLoadingView, vFloor, vImageSelect, vPhone, vProblemDesc, vProject, vRealEstate, vRepair,
          vRepairCategory, vRepairEva, vRepairMethod, vRepairOrea, vRepairService, vRepairTime);
    }
    // id keeps the value from the last assignment before the break; getResourceName expands it to
    // a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
