/*
 * Binds the complaint-edit layout to typed, non-null references for its LinearLayout root and
 * fourteen form widgets. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent by hand if asked, and then pass the root to bind. Callers may also call bind directly
 * on a view they inflated themselves. bind looks up every child by id in a fixed order and throws
 * on the first one it cannot find, so an instance exists only when all fourteen are present, and
 * none of its fields change afterwards.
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
import com.cyratix.fishing.widget.form.FormHouseChoose;
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.wo.WOFormOrgSelectView;

public final class FragmentWoCustomerComplaintEditBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; if the layout's root is another
   * type, bind throws ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final FormPickItem vCategory;

  @NonNull
  public final FormPickItem vFloor;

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
  public final WOFormOrgSelectView vProject;

  @NonNull
  public final FormHouseChoose vRealEstate;

  @NonNull
  public final FormPickItem vStaff;

  @NonNull
  public final FormPickItem vType;

  @NonNull
  public final FormPickItem vUrgent;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked against null.
   */
  private FragmentWoCustomerComplaintEditBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormPickItem vCategory,
      @NonNull FormPickItem vFloor, @NonNull FormImageItem vImageAdd,
      @NonNull FormImageSelect vImageSelect, @NonNull FormPickItem vMethod,
      @NonNull FormInputItem vPeople, @NonNull FormInputItem vPhone,
      @NonNull FormMultiInput vProblemDesc, @NonNull WOFormOrgSelectView vProject,
      @NonNull FormHouseChoose vRealEstate, @NonNull FormPickItem vStaff,
      @NonNull FormPickItem vType, @NonNull FormPickItem vUrgent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.vCategory = vCategory;
    this.vFloor = vFloor;
    this.vImageAdd = vImageAdd;
    this.vImageSelect = vImageSelect;
    this.vMethod = vMethod;
    this.vPeople = vPeople;
    this.vPhone = vPhone;
    this.vProblemDesc = vProblemDesc;
    this.vProject = vProject;
    this.vRealEstate = vRealEstate;
    this.vStaff = vStaff;
    this.vType = vType;
    this.vUrgent = vUrgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoCustomerComplaintEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCustomerComplaintEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_wo_customer_complaint_edit, parent, false);
    // Attaching is done by hand after inflating; passing true with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id with ViewBindings.findChildViewById and
   * assigns the result to the field's widget type, so a view with the right id but a different
   * class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentWoCustomerComplaintEditBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: if both v_floor and
      // v_urgent are missing, the message names v_floor.
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.v_category;
      FormPickItem vCategory = ViewBindings.findChildViewById(rootView, id);
      if (vCategory == null) {
        break missingId;
      }

      id = R.id.v_floor;
      FormPickItem vFloor = ViewBindings.findChildViewById(rootView, id);
      if (vFloor == null) {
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
      WOFormOrgSelectView vProject = ViewBindings.findChildViewById(rootView, id);
      if (vProject == null) {
        break missingId;
      }

      id = R.id.v_real_estate;
      FormHouseChoose vRealEstate = ViewBindings.findChildViewById(rootView, id);
      if (vRealEstate == null) {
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

      // Reached only when all fourteen lookups returned non-null; because the root cast comes
      // last, a missing child is reported before a wrong root type.
      return new FragmentWoCustomerComplaintEditBinding((LinearLayout) rootView, btnSubmit,
          vCategory, vFloor, vImageAdd, vImageSelect, vMethod, vPeople, vPhone, vProblemDesc,
          vProject, vRealEstate, vStaff, vType, vUrgent);
    }
    // id still holds the value assigned just before the break, and getResourceName expands it to
    // its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
