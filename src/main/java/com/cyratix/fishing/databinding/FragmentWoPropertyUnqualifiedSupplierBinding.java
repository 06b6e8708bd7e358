/*
 * Wraps the inflated unqualified-supplier form so a screen can reach its ten form widgets through
 * typed fields. The static inflate calls bind, which looks up the ten ids in array order and hands
 * the found views to the private constructor. The constructor casts them by the same positions.
 * The lifecycle owner and the view model are plain slots that the caller sets after creation and
 * reads back through the getters.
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
import com.cyratix.fishing.ui.fragment.wo.property.supplier.UnqualifiedSupplierViewModel;
import com.cyratix.fishing.widget.form.FormDateTimePickItem;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormPickItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.wo.WOFormOrgSelectView;

/**
 * Binds fragment_wo_property_unqualified_supplier: a NestedScrollView over the form. Kept in the shape of a data binding: it holds
 * the lifecycle owner and the view model (variable 1) the screen hands it.
 */
public final class FragmentWoPropertyUnqualifiedSupplierBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout's top element has to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WOFormOrgSelectView vUserOrg;

  @NonNull
  public final FormPickItem vSpecial;

  @NonNull
  public final FormPickItem vSupplier;

  @NonNull
  public final FormPickItem vContractType;

  @NonNull
  public final FormPickItem vBeChecked;

  @NonNull
  public final FormPickItem vDeductionMark;

  @NonNull
  public final FormMultiInput vProblemDesc;

  @NonNull
  public final FormDateTimePickItem vRecitifyDeadtime;

  @NonNull
  public final FormImageSelect edPhotoPick;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  /**
   * Stays null until setLifecycleOwner is called; nothing here reads it except the getter.
   */
  @Nullable
  private LifecycleOwner lifecycleOwner;

  /**
   * Set by setViewModel or by setVariable with id 1; null is accepted and clears it.
   */
  @Nullable
  private UnqualifiedSupplierViewModel viewModel;

  /**
   * Positions follow the id array in bind: 0 is v_user_org, 8 is ed_photo_pick and 9 is
   * btn_submit. The five FormPickItem fields share a type, so a reordering among them would not
   * fail a cast but would bind the wrong widgets.
   */
  private FragmentWoPropertyUnqualifiedSupplierBinding(@NonNull NestedScrollView rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.vUserOrg = (WOFormOrgSelectView) views[0];
    this.vSpecial = (FormPickItem) views[1];
    this.vSupplier = (FormPickItem) views[2];
    this.vContractType = (FormPickItem) views[3];
    this.vBeChecked = (FormPickItem) views[4];
    this.vDeductionMark = (FormPickItem) views[5];
    this.vProblemDesc = (FormMultiInput) views[6];
    this.vRecitifyDeadtime = (FormDateTimePickItem) views[7];
    this.edPhotoPick = (FormImageSelect) views[8];
    this.btnSubmit = (FormSubmitBtn) views[9];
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

  public void setViewModel(@Nullable UnqualifiedSupplierViewModel model) {
    viewModel = model;
  }

  @Nullable
  public UnqualifiedSupplierViewModel getViewModel() {
    return viewModel;
  }

  /** Variable 1 is the view model; returns whether the variable is known. */
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Only id 1 is handled, and a value that is neither null nor an UnqualifiedSupplierViewModel
    // is refused with false and left unstored.
    if (variableId != 1 || (value != null && !(value instanceof UnqualifiedSupplierViewModel))) return false;
    setViewModel((UnqualifiedSupplierViewModel) value);
    return true;
  }

  @NonNull
  public static FragmentWoPropertyUnqualifiedSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoPropertyUnqualifiedSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added by hand when attachToParent is
    // true, which throws if the parent is null.
    View root = inflater.inflate(R.layout.fragment_wo_property_unqualified_supplier, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentWoPropertyUnqualifiedSupplierBinding bind(@NonNull View rootView) {
    // Array order must match the constructor's indexes; none of the ten views is optional.
    int[] ids = {R.id.v_user_org, R.id.v_special, R.id.v_supplier, R.id.v_contract_type, R.id.v_be_checked, R.id.v_deduction_mark, R.id.v_problem_desc, R.id.v_recitify_deadtime, R.id.ed_photo_pick, R.id.btn_submit};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Binding stops at the first missing id and reports it by resource name, so with both
      // v_supplier and btn_submit absent the error names v_supplier.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A root that is not a NestedScrollView makes this cast throw ClassCastException.
    return new FragmentWoPropertyUnqualifiedSupplierBinding((NestedScrollView) rootView, views);
  }
}
