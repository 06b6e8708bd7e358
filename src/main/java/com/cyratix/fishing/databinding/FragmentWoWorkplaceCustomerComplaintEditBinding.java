/*
 * Binds the layout fragment_wo_workplace_customer_complaint_edit to ten typed widget references
 * under a LinearLayout root: a submit button, three pick items, two single-line inputs, a
 * multi-line input, an image item, an image selector and an org select view. The inflate overloads
 * delegate to bind, which looks the ten ids up one at a time. It builds the holder only once all
 * are found and otherwise throws, naming the first id that failed.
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
import com.cyratix.fishing.widget.wo.WOFormOrgSelectView;

public final class FragmentWoWorkplaceCustomerComplaintEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  /**
   * vCategory, vMethod and vWorkplace share the FormPickItem type, so only their ids tell them
   * apart when the layout is edited.
   */
  @NonNull
  public final FormPickItem vCategory;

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
  public final FormPickItem vWorkplace;

  /**
   * Private, and bind is its only caller, passing arguments in the same order as its lookups.
   * Three parameters are FormPickItem and two are FormInputItem, so swapping two of them still
   * compiles but binds the wrong widgets.
   */
  private FragmentWoWorkplaceCustomerComplaintEditBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormPickItem vCategory,
      @NonNull FormImageItem vImageAdd, @NonNull FormImageSelect vImageSelect,
      @NonNull FormPickItem vMethod, @NonNull FormInputItem vPeople, @NonNull FormInputItem vPhone,
      @NonNull FormMultiInput vProblemDesc, @NonNull WOFormOrgSelectView vProject,
      @NonNull FormPickItem vWorkplace) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.vCategory = vCategory;
    this.vImageAdd = vImageAdd;
    this.vImageSelect = vImageSelect;
    this.vMethod = vMethod;
    this.vPeople = vPeople;
    this.vPhone = vPhone;
    this.vProblemDesc = vProblemDesc;
    this.vProject = vProject;
    this.vWorkplace = vWorkplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoWorkplaceCustomerComplaintEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoWorkplaceCustomerComplaintEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters during inflation while attach is left false. Attaching is
    // done separately below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wo_workplace_customer_complaint_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoWorkplaceCustomerComplaintEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out with id naming that widget. The lines after the block run
    // only then, since the success path returns from within.
    missingId: {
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

      // Example of the ordering: if v_phone is absent, the six lookups before it have already
      // succeeded and the three after it are skipped. The exception then reports the resource name
      // of v_phone.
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

      id = R.id.v_workplace;
      FormPickItem vWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (vWorkplace == null) {
        break missingId;
      }

      return new FragmentWoWorkplaceCustomerComplaintEditBinding((LinearLayout) rootView, btnSubmit,
          vCategory, vImageAdd, vImageSelect, vMethod, vPeople, vPhone, vProblemDesc, vProject,
          vWorkplace);
    }
    // The message is built from the resource name rather than the raw integer, so a failure reads
    // as a layout id a maintainer can search for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
