/*
 * Binds the layout fragment_wo_workplace_property_distribute to eleven typed widget references
 * under a LinearLayout root: a submit button, six pick items, two multi-line inputs, an image
 * selector and an org select view. The inflate overloads and bind share one path. bind resolves
 * each id in turn and constructs the holder only when every widget exists; otherwise it throws
 * with the name of the first missing id.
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
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.wo.WOFormOrgSelectView;

public final class FragmentWoWorkplacePropertyDistributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final FormMultiInput vArea;

  @NonNull
  public final FormImageSelect vImgPicker;

  @NonNull
  public final FormPickItem vObject;

  @NonNull
  public final FormPickItem vObjectType;

  @NonNull
  public final FormMultiInput vProblemDesc;

  @NonNull
  public final WOFormOrgSelectView vProject;

  @NonNull
  public final FormPickItem vResponsible;

  @NonNull
  public final FormPickItem vSpecial;

  @NonNull
  public final FormPickItem vWoType;

  @NonNull
  public final FormPickItem vWorkplace;

  /**
   * Six arguments share the FormPickItem type and two share FormMultiInput, so the compiler cannot
   * catch a swapped argument; bind passes them in the same order it looks them up.
   */
  private FragmentWoWorkplacePropertyDistributeBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormMultiInput vArea,
      @NonNull FormImageSelect vImgPicker, @NonNull FormPickItem vObject,
      @NonNull FormPickItem vObjectType, @NonNull FormMultiInput vProblemDesc,
      @NonNull WOFormOrgSelectView vProject, @NonNull FormPickItem vResponsible,
      @NonNull FormPickItem vSpecial, @NonNull FormPickItem vWoType,
      @NonNull FormPickItem vWorkplace) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.vArea = vArea;
    this.vImgPicker = vImgPicker;
    this.vObject = vObject;
    this.vObjectType = vObjectType;
    this.vProblemDesc = vProblemDesc;
    this.vProject = vProject;
    this.vResponsible = vResponsible;
    this.vSpecial = vSpecial;
    this.vWoType = vWoType;
    this.vWorkplace = vWorkplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoWorkplacePropertyDistributeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoWorkplacePropertyDistributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create matching layout parameters; adding the
    // view happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wo_workplace_property_distribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoWorkplacePropertyDistributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor call and falls through to the exception with
    // id still set to the widget that was not found.
    missingId: {
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.v_area;
      FormMultiInput vArea = ViewBindings.findChildViewById(rootView, id);
      if (vArea == null) {
        break missingId;
      }

      id = R.id.v_img_picker;
      FormImageSelect vImgPicker = ViewBindings.findChildViewById(rootView, id);
      if (vImgPicker == null) {
        break missingId;
      }

      id = R.id.v_object;
      FormPickItem vObject = ViewBindings.findChildViewById(rootView, id);
      if (vObject == null) {
        break missingId;
      }

      // Lookups stop at the first gap. With v_object_type absent, for instance, btn_submit,
      // v_area, v_img_picker and v_object have been found, the six after it are never searched
      // for, and the message names v_object_type.
      id = R.id.v_object_type;
      FormPickItem vObjectType = ViewBindings.findChildViewById(rootView, id);
      if (vObjectType == null) {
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

      id = R.id.v_responsible;
      FormPickItem vResponsible = ViewBindings.findChildViewById(rootView, id);
      if (vResponsible == null) {
        break missingId;
      }

      id = R.id.v_special;
      FormPickItem vSpecial = ViewBindings.findChildViewById(rootView, id);
      if (vSpecial == null) {
        break missingId;
      }

      id = R.id.v_wo_type;
      FormPickItem vWoType = ViewBindings.findChildViewById(rootView, id);
      if (vWoType == null) {
        break missingId;
      }

      id = R.id.v_workplace;
      FormPickItem vWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (vWorkplace == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast then requires the root to
      // be a LinearLayout or a ClassCastException is thrown.
      return new FragmentWoWorkplacePropertyDistributeBinding((LinearLayout) rootView, btnSubmit,
          vArea, vImgPicker, vObject, vObjectType, vProblemDesc, vProject, vResponsible, vSpecial,
          vWoType, vWorkplace);
    }
    // getResourceName maps the integer id to its package-qualified resource name, so the message
    // identifies the layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
