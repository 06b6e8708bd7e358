/*
 * Binds the item_wo_property_dj layout, whose LinearLayout root must contain eight children:
 * FormItem fields, a FormInputItem, a FormTagSelect, a TextView and two nested LinearLayouts.
 * Either inflate overload produces the view tree and passes it to bind, which looks the ids up one
 * after another and stops at the first one absent. Only a complete set of eight references yields
 * an instance, so callers can use every field without null checks. A layout lacking any of them
 * fails inside bind with a NullPointerException that names the absent id, and both inflate
 * overloads let it propagate.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormTagSelect;

public final class ItemWoPropertyDjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormItem txtContent;

  @NonNull
  public final FormItem txtRange;

  @NonNull
  public final FormItem txtRemark;

  @NonNull
  public final FormInputItem txtResult1;

  @NonNull
  public final FormTagSelect txtResult2;

  @NonNull
  public final TextView txtTitle;

  /**
   * vCheck and vRange are containers, not leaf views, yet they are required by id just like the
   * form fields and give callers the whole group as one view.
   */
  @NonNull
  public final LinearLayout vCheck;

  @NonNull
  public final LinearLayout vRange;

  /**
   * Parameters come in the same order as the lookups in bind, which is alphabetical by id name,
   * from txt_content to v_range.
   */
  private ItemWoPropertyDjBinding(@NonNull LinearLayout rootView, @NonNull FormItem txtContent,
      @NonNull FormItem txtRange, @NonNull FormItem txtRemark, @NonNull FormInputItem txtResult1,
      @NonNull FormTagSelect txtResult2, @NonNull TextView txtTitle, @NonNull LinearLayout vCheck,
      @NonNull LinearLayout vRange) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtRange = txtRange;
    this.txtRemark = txtRemark;
    this.txtResult1 = txtResult1;
    this.txtResult2 = txtResult2;
    this.txtTitle = txtTitle;
    this.vCheck = vCheck;
    this.vRange = vRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoPropertyDjBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: nothing is added to any container, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoPropertyDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the LinearLayout root itself, which the cast in bind
    // depends on; attaching to parent is done separately.
    View root = inflater.inflate(R.layout.item_wo_property_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoPropertyDjBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.txt_content;
      // Every lookup reuses the one id variable, so after a break it names exactly the failed
      // child, and the views found earlier go out of scope with the block.
      FormItem txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_range;
      FormItem txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      FormItem txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_result1;
      // txt_result1 has to inflate as a FormInputItem and txt_result2 as a FormTagSelect; the
      // lookup casts to the declared local type, so a different class throws ClassCastException.
      FormInputItem txtResult1 = ViewBindings.findChildViewById(rootView, id);
      if (txtResult1 == null) {
        break missingId;
      }

      id = R.id.txt_result2;
      FormTagSelect txtResult2 = ViewBindings.findChildViewById(rootView, id);
      if (txtResult2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_check;
      // The two container lookups run last, so a layout missing both v_check and v_range reports
      // only v_check.
      LinearLayout vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      id = R.id.v_range;
      LinearLayout vRange = ViewBindings.findChildViewById(rootView, id);
      if (vRange == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails if the layout's top element is changed to another
      // view group, even when all eight children are present.
      return new ItemWoPropertyDjBinding((LinearLayout) rootView, txtContent, txtRange, txtRemark,
          txtResult1, txtResult2, txtTitle, vCheck, vRange);
    }
    // For example, with txt_title absent, the five lookups before it succeed, id holds
    // R.id.txt_title, and the message ends in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
