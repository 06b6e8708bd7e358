/*
 * Binds the read-only counterpart of the property form, the item_wo_property_dj_info layout, whose
 * FrameLayout root must hold six views: FormItem rows, two FormTagTxtItem results and a
 * LinearLayout range group. inflate builds the tree without attaching it during inflation,
 * optionally adds it to a parent, and passes the root to bind. bind checks the six ids in
 * alphabetical order and either returns a fully populated holder or throws naming the first absent
 * id, so no field is ever null on a returned instance.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormTagTxtItem;

public final class ItemWoPropertyDjInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * txtRange and vRange come from separate ids, so both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final FormItem txtRange;

  @NonNull
  public final FormTagTxtItem txtResult1;

  @NonNull
  public final FormTagTxtItem txtResult2;

  /**
   * Unlike the editable form binding, the title here is a FormItem rather than a plain TextView,
   * so code that sets the title must use that widget's type.
   */
  @NonNull
  public final FormItem txtTitle;

  @NonNull
  public final FormItem txtType;

  @NonNull
  public final LinearLayout vRange;

  private ItemWoPropertyDjInfoBinding(@NonNull FrameLayout rootView, @NonNull FormItem txtRange,
      @NonNull FormTagTxtItem txtResult1, @NonNull FormTagTxtItem txtResult2,
      @NonNull FormItem txtTitle, @NonNull FormItem txtType, @NonNull LinearLayout vRange) {
    this.rootView = rootView;
    this.txtRange = txtRange;
    this.txtResult1 = txtResult1;
    this.txtResult2 = txtResult2;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
    this.vRange = vRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoPropertyDjInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes are dropped and the caller must
    // attach the returned root before it is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoPropertyDjInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the FrameLayout itself; with true it would return
    // the parent and bind would look for children of the wrong view.
    View root = inflater.inflate(R.layout.item_wo_property_dj_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoPropertyDjInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.txt_range;
      FormItem txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      id = R.id.txt_result1;
      // Both results share the FormTagTxtItem type, so only the ids txt_result1 and txt_result2
      // keep them apart.
      FormTagTxtItem txtResult1 = ViewBindings.findChildViewById(rootView, id);
      if (txtResult1 == null) {
        break missingId;
      }

      id = R.id.txt_result2;
      FormTagTxtItem txtResult2 = ViewBindings.findChildViewById(rootView, id);
      if (txtResult2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      FormItem txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_type;
      FormItem txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.v_range;
      LinearLayout vRange = ViewBindings.findChildViewById(rootView, id);
      if (vRange == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a FrameLayout; any other root class throws
      // ClassCastException here despite every child being found.
      return new ItemWoPropertyDjInfoBinding((FrameLayout) rootView, txtRange, txtResult1,
          txtResult2, txtTitle, txtType, vRange);
    }
    // If txt_type is absent, the lookups of txt_range, txt_result1, txt_result2 and txt_title
    // succeed first, and the resource name reported ends in id/txt_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
