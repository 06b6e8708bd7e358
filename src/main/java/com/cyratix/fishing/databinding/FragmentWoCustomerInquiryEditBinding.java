/*
 * Binds the inquiry-edit layout to a LinearLayout root and twelve typed form widgets, among them
 * four pickers for inquiry category, method, subcategory and type. Inflating always goes through
 * bind, whether the caller uses either inflate overload or calls bind on a ready view. bind
 * resolves each id in a fixed sequence and throws at the first absent child, so a returned
 * instance always holds all twelve references. The private constructor only copies them into final
 * fields.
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
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.wo.WOFormOrgSelectView;

public final class FragmentWoCustomerInquiryEditBinding implements ViewBinding {
  /**
   * The view bind was given, stored as a LinearLayout; the cast happens only once every child has
   * been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final FormPickItem vFloor;

  @NonNull
  public final FormImageSelect vImageSelect;

  @NonNull
  public final FormInputItem vInquirer;

  @NonNull
  public final FormPickItem vInquiryCategory;

  @NonNull
  public final FormPickItem vInquiryMethod;

  @NonNull
  public final FormPickItem vInquirySubcategory;

  @NonNull
  public final FormPickItem vInquiryType;

  @NonNull
  public final FormInputItem vPhone;

  @NonNull
  public final FormMultiInput vProblemDesc;

  @NonNull
  public final WOFormOrgSelectView vProject;

  @NonNull
  public final FormHouseChoose vRealEstate;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private FragmentWoCustomerInquiryEditBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormPickItem vFloor,
      @NonNull FormImageSelect vImageSelect, @NonNull FormInputItem vInquirer,
      @NonNull FormPickItem vInquiryCategory, @NonNull FormPickItem vInquiryMethod,
      @NonNull FormPickItem vInquirySubcategory, @NonNull FormPickItem vInquiryType,
      @NonNull FormInputItem vPhone, @NonNull FormMultiInput vProblemDesc,
      @NonNull WOFormOrgSelectView vProject, @NonNull FormHouseChoose vRealEstate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.vFloor = vFloor;
    this.vImageSelect = vImageSelect;
    this.vInquirer = vInquirer;
    this.vInquiryCategory = vInquiryCategory;
    this.vInquiryMethod = vInquiryMethod;
    this.vInquirySubcategory = vInquirySubcategory;
    this.vInquiryType = vInquiryType;
    this.vPhone = vPhone;
    this.vProblemDesc = vProblemDesc;
    this.vProject = vProject;
    this.vRealEstate = vRealEstate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoCustomerInquiryEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from its own attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCustomerInquiryEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; attaching is then done separately
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_wo_customer_inquiry_edit, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById among rootView's descendants; a child
   * whose id matches but whose class differs raises ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentWoCustomerInquiryEditBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The order here fixes the reported id: if v_inquiry_category and v_real_estate are both
      // missing, the error names v_inquiry_category.
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      id = R.id.v_inquirer;
      FormInputItem vInquirer = ViewBindings.findChildViewById(rootView, id);
      if (vInquirer == null) {
        break missingId;
      }

      id = R.id.v_inquiry_category;
      FormPickItem vInquiryCategory = ViewBindings.findChildViewById(rootView, id);
      if (vInquiryCategory == null) {
        break missingId;
      }

      id = R.id.v_inquiry_method;
      FormPickItem vInquiryMethod = ViewBindings.findChildViewById(rootView, id);
      if (vInquiryMethod == null) {
        break missingId;
      }

      id = R.id.v_inquiry_subcategory;
      FormPickItem vInquirySubcategory = ViewBindings.findChildViewById(rootView, id);
      if (vInquirySubcategory == null) {
        break missingId;
      }

      id = R.id.v_inquiry_type;
      FormPickItem vInquiryType = ViewBindings.findChildViewById(rootView, id);
      if (vInquiryType == null) {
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

      // Runs only after all twelve lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentWoCustomerInquiryEditBinding((LinearLayout) rootView, btnSubmit, vFloor,
          vImageSelect, vInquirer, vInquiryCategory, vInquiryMethod, vInquirySubcategory,
          vInquiryType, vPhone, vProblemDesc, vProject, vRealEstate);
    }
    // getResourceName turns the integer id kept from the last assignment into a readable resource
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
