/*
 * Holds typed references to the views of the fragment_wo_property_distribute layout, whose root
 * must be a LinearLayout. inflate creates the view tree from that resource and passes it to bind,
 * and bind can also be called directly on a tree inflated elsewhere. bind looks up ten descendants
 * by resource ID in a fixed order. It calls the private constructor only when all ten are found,
 * so every public field is final and non-null. The first absent ID stops binding with a
 * NullPointerException that names it.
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

public final class FragmentWoPropertyDistributeBinding implements ViewBinding {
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

  /**
   * Private so that instances come only from bind. The parameters must follow the order bind
   * passes them in, because five of them are FormPickItem and a swapped pair would still compile.
   */
  private FragmentWoPropertyDistributeBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormMultiInput vArea,
      @NonNull FormImageSelect vImgPicker, @NonNull FormPickItem vObject,
      @NonNull FormPickItem vObjectType, @NonNull FormMultiInput vProblemDesc,
      @NonNull WOFormOrgSelectView vProject, @NonNull FormPickItem vResponsible,
      @NonNull FormPickItem vSpecial, @NonNull FormPickItem vWoType) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoPropertyDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent LayoutParams and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoPropertyDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's LayoutParams. Attaching
    // is left to the addView call below, and bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_wo_property_distribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoPropertyDistributeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // After any break, id still holds the ID whose lookup just failed. For example, if btn_submit
    // and v_area are found but v_img_picker is not, the block exits with id equal to
    // R.id.v_img_picker.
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

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout, even though every child was found.
      return new FragmentWoPropertyDistributeBinding((LinearLayout) rootView, btnSubmit, vArea,
          vImgPicker, vObject, vObjectType, vProblemDesc, vProject, vResponsible, vSpecial,
          vWoType);
    }
    // getResourceName returns the full package:type/entry name, so the example above gives a
    // message ending in id/v_img_picker. This local can share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
