/*
 * Wraps the item_grid_prepaid layout and exposes thirteen children of mixed widget types as final
 * fields: text views, an EditText, nested LinearLayouts, a FrameLayout, an ImageView, a
 * ConstraintLayout Guideline and a Material ChipGroup. Callers either inflate through one of the
 * two overloads or hand an existing view to bind. Every route passes through bind, which checks
 * the children in declaration order. It then either builds the binding with all thirteen fields
 * set or throws.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.google.android.material.chip.ChipGroup;

public final class ItemGridPrepaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edMoney;

  @NonNull
  public final EditText editMonth;

  @NonNull
  public final LinearLayout llTagContainer1;

  @NonNull
  public final LinearLayout llTagContainer2;

  @NonNull
  public final LinearLayout rlTagContainer;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtInnerDesc;

  @NonNull
  public final TextView txtInnerTitle;

  @NonNull
  public final ImageView vCheck;

  @NonNull
  public final FrameLayout vCheckContainer;

  @NonNull
  public final Guideline vInnerGuide;

  @NonNull
  public final ChipGroup vTagContainer;

  private ItemGridPrepaidBinding(@NonNull LinearLayout rootView, @NonNull TextView edMoney,
      @NonNull EditText editMonth, @NonNull LinearLayout llTagContainer1,
      @NonNull LinearLayout llTagContainer2, @NonNull LinearLayout rlTagContainer,
      @NonNull TextView txtBalance, @NonNull TextView txtCategory, @NonNull TextView txtInnerDesc,
      @NonNull TextView txtInnerTitle, @NonNull ImageView vCheck,
      @NonNull FrameLayout vCheckContainer, @NonNull Guideline vInnerGuide,
      @NonNull ChipGroup vTagContainer) {
    this.rootView = rootView;
    this.edMoney = edMoney;
    this.editMonth = editMonth;
    this.llTagContainer1 = llTagContainer1;
    this.llTagContainer2 = llTagContainer2;
    this.rlTagContainer = rlTagContainer;
    this.txtBalance = txtBalance;
    this.txtCategory = txtCategory;
    this.txtInnerDesc = txtInnerDesc;
    this.txtInnerTitle = txtInnerTitle;
    this.vCheck = vCheck;
    this.vCheckContainer = vCheckContainer;
    this.vInnerGuide = vInnerGuide;
    this.vTagContainer = vTagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container. The caller then has to
    // add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent true, the explicit addView below does it,
    // and a null parent then fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_grid_prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPrepaidBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. ed_money is checked
      // first, so a layout lacking both ed_money and v_tag_container reports ed_money.
      id = R.id.ed_money;
      TextView edMoney = ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.edit_month;
      EditText editMonth = ViewBindings.findChildViewById(rootView, id);
      if (editMonth == null) {
        break missingId;
      }

      id = R.id.ll_tag_container1;
      LinearLayout llTagContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_tag_container2;
      LinearLayout llTagContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer2 == null) {
        break missingId;
      }

      id = R.id.rl_tag_container;
      LinearLayout rlTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTagContainer == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_inner_desc;
      TextView txtInnerDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtInnerDesc == null) {
        break missingId;
      }

      id = R.id.txt_inner_title;
      TextView txtInnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInnerTitle == null) {
        break missingId;
      }

      id = R.id.v_check;
      ImageView vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      id = R.id.v_check_container;
      FrameLayout vCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (vCheckContainer == null) {
        break missingId;
      }

      id = R.id.v_inner_guide;
      Guideline vInnerGuide = ViewBindings.findChildViewById(rootView, id);
      if (vInnerGuide == null) {
        break missingId;
      }

      id = R.id.v_tag_container;
      ChipGroup vTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTagContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast to LinearLayout comes last and
      // is not covered by the missing-ID message. Several arguments share the TextView or
      // LinearLayout type, so swapping two of them would still compile but bind the wrong views.
      return new ItemGridPrepaidBinding((LinearLayout) rootView, edMoney, editMonth,
          llTagContainer1, llTagContainer2, rlTagContainer, txtBalance, txtCategory, txtInnerDesc,
          txtInnerTitle, vCheck, vCheckContainer, vInnerGuide, vTagContainer);
    }
    // id still holds the last ID assigned before the break. For example, when only v_check is
    // absent it is R.id.v_check, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
