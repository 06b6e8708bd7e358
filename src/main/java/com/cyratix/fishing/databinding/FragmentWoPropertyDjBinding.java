/*
 * Binds the fragment_wo_property_dj layout, whose root must be a NestedScrollView, to nine typed
 * child fields. inflate creates the tree from that resource and passes it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves the children by resource ID in a fixed order
 * and constructs the binding only after all are found, so each final field is non-null. The first
 * missing ID ends binding with a NullPointerException that names it.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.wo.WOFormOrgSelectView;

public final class FragmentWoPropertyDjBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final RecyclerView projectRecycler;

  @NonNull
  public final LinearLayout vCheckContainer;

  @NonNull
  public final FormImageSelect vImageSelect;

  /**
   * Bound from the same v_object ID as in FragmentWoPropertyDistributeBinding, but typed FormItem
   * here rather than FormPickItem. Each layout's binding decides the class, so code shared between
   * the two cannot assume one type.
   */
  @NonNull
  public final FormItem vObject;

  @NonNull
  public final FormItem vObjectAddress;

  @NonNull
  public final WOFormOrgSelectView vProject;

  @NonNull
  public final FormMultiInput vRemark;

  @NonNull
  public final FormPickItem vSpecial;

  /**
   * Private; its parameters follow the order bind passes them. vObject and vObjectAddress are both
   * FormItem, so swapping them would still compile.
   */
  private FragmentWoPropertyDjBinding(@NonNull NestedScrollView rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull RecyclerView projectRecycler,
      @NonNull LinearLayout vCheckContainer, @NonNull FormImageSelect vImageSelect,
      @NonNull FormItem vObject, @NonNull FormItem vObjectAddress,
      @NonNull WOFormOrgSelectView vProject, @NonNull FormMultiInput vRemark,
      @NonNull FormPickItem vSpecial) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.projectRecycler = projectRecycler;
    this.vCheckContainer = vCheckContainer;
    this.vImageSelect = vImageSelect;
    this.vObject = vObject;
    this.vObjectAddress = vObjectAddress;
    this.vProject = vProject;
    this.vRemark = vRemark;
    this.vSpecial = vSpecial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoPropertyDjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoPropertyDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for the root's LayoutParams. When attachToParent
    // is true, the root is added afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_wo_property_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoPropertyDjBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so after a break it is the failing ID. For example, with
    // btn_submit present and project_recycler absent, it equals R.id.project_recycler.
    missingId: {
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.project_recycler;
      RecyclerView projectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (projectRecycler == null) {
        break missingId;
      }

      id = R.id.v_check_container;
      LinearLayout vCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (vCheckContainer == null) {
        break missingId;
      }

      id = R.id.v_image_select;
      FormImageSelect vImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (vImageSelect == null) {
        break missingId;
      }

      id = R.id.v_object;
      FormItem vObject = ViewBindings.findChildViewById(rootView, id);
      if (vObject == null) {
        break missingId;
      }

      id = R.id.v_object_address;
      FormItem vObjectAddress = ViewBindings.findChildViewById(rootView, id);
      if (vObjectAddress == null) {
        break missingId;
      }

      id = R.id.v_project;
      WOFormOrgSelectView vProject = ViewBindings.findChildViewById(rootView, id);
      if (vProject == null) {
        break missingId;
      }

      id = R.id.v_remark;
      FormMultiInput vRemark = ViewBindings.findChildViewById(rootView, id);
      if (vRemark == null) {
        break missingId;
      }

      id = R.id.v_special;
      FormPickItem vSpecial = ViewBindings.findChildViewById(rootView, id);
      if (vSpecial == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even when all
      // nine children were found.
      return new FragmentWoPropertyDjBinding((NestedScrollView) rootView, btnSubmit, projectRecycler,
          vCheckContainer, vImageSelect, vObject, vObjectAddress, vProject, vRemark, vSpecial);
    }
    // getResourceName returns package:type/entry, so the example message ends in
    // id/project_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
