/*
 * Binds fragment_wo_property_handle: inflate builds a fresh tree, and bind looks up the eleven
 * form views under a NestedScrollView root, so the fields give the screen typed access to each
 * form row and the submit button. Besides the views, the binding stores a lifecycle owner and an
 * UnqualifiedHandleViewModel, set directly or through setVariable, and returns them through the
 * getters; nothing shown here reads them otherwise.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.ui.fragment.wo.property.handle.UnqualifiedHandleViewModel;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.wo.WOFormOrgMultiSelectView;

/**
 * Binds fragment_wo_property_handle: a NestedScrollView over the form. Kept in the shape of a data binding: it holds
 * the lifecycle owner and the view model (variable 1) the screen hands it.
 */
public final class FragmentWoPropertyHandleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WOFormOrgMultiSelectView vUserOrg;

  @NonNull
  public final FormPickItem vSpecial;

  @NonNull
  public final FormPickItem vBePunishUser;

  @NonNull
  public final FormPickItem vHandleGrade;

  @NonNull
  public final FormInputItem vFileName;

  @NonNull
  public final FormInputItem vFileNo;

  @NonNull
  public final FormMultiInput vHandleBasis;

  @NonNull
  public final FormMultiInput vHandleDesc;

  @NonNull
  public final FormMultiInput vHandleAdvice;

  @NonNull
  public final FormImageSelect edPhotoPick;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  @Nullable
  private UnqualifiedHandleViewModel viewModel;

  /**
   * views must follow the order of ids in bind: each index is cast to one field's type, so
   * reordering either list alone puts a view in the wrong field or fails with ClassCastException.
   */
  private FragmentWoPropertyHandleBinding(@NonNull NestedScrollView rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.vUserOrg = (WOFormOrgMultiSelectView) views[0];
    this.vSpecial = (FormPickItem) views[1];
    this.vBePunishUser = (FormPickItem) views[2];
    this.vHandleGrade = (FormPickItem) views[3];
    this.vFileName = (FormInputItem) views[4];
    this.vFileNo = (FormInputItem) views[5];
    this.vHandleBasis = (FormMultiInput) views[6];
    this.vHandleDesc = (FormMultiInput) views[7];
    this.vHandleAdvice = (FormMultiInput) views[8];
    this.edPhotoPick = (FormImageSelect) views[9];
    this.btnSubmit = (FormSubmitBtn) views[10];
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    lifecycleOwner = owner;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setViewModel(@Nullable UnqualifiedHandleViewModel model) {
    viewModel = model;
  }

  @Nullable
  public UnqualifiedHandleViewModel getViewModel() {
    return viewModel;
  }

  /** Variable 1 is the view model; returns whether the variable is known. */
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Any id other than 1, or a value of another type, is refused with false and leaves the view
    // model unchanged; null passes the check, so setVariable(1, null) clears the view model and
    // returns true.
    if (variableId != 1 || (value != null && !(value instanceof UnqualifiedHandleViewModel))) return false;
    setViewModel((UnqualifiedHandleViewModel) value);
    return true;
  }

  @NonNull
  public static FragmentWoPropertyHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoPropertyHandleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wo_property_handle, parent, false);
    // Inflated unattached so that bind gets the layout root; attachToParent true then adds it to
    // parent, which must be non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentWoPropertyHandleBinding bind(@NonNull View rootView) {
    // Index i of this array names the view the constructor stores from views[i]; for example,
    // index 9 is ed_photo_pick, cast to FormImageSelect for edPhotoPick.
    int[] ids = {R.id.v_user_org, R.id.v_special, R.id.v_be_punish_user, R.id.v_handle_grade, R.id.v_file_name, R.id.v_file_no, R.id.v_handle_basis, R.id.v_handle_desc, R.id.v_handle_advice, R.id.ed_photo_pick, R.id.btn_submit};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Stops at the first absent id and throws with its resource name, so later views are not
      // looked up.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A root that is not a NestedScrollView fails here with ClassCastException.
    return new FragmentWoPropertyHandleBinding((NestedScrollView) rootView, views);
  }
}
