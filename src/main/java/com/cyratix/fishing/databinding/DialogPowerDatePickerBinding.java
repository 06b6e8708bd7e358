/*
 * Holds typed references to the twelve child views of the dialog_power_date_picker layout under a
 * LinearLayout root: five TextViews, an ImageView, three FrameLayouts, a LinearLayout and two
 * DateWheelLayouts from the wheel-picker library. Both inflate overloads pass the inflated root to
 * bind, which checks all twelve ids in order before the private constructor runs, so no field of a
 * built instance is null. Showing, hiding or syncing these views is left to callers, since nothing
 * in this class touches them after binding.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public final class DialogPowerDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final TextView btnMonth;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView customBtnClose;

  /**
   * dateContainer1 and dateContainer2 are bound with different types, FrameLayout and
   * LinearLayout; the layout must declare them with those types or the typed lookup fails at
   * assignment with ClassCastException.
   */
  @NonNull
  public final FrameLayout dateContainer1;

  @NonNull
  public final LinearLayout dateContainer2;

  @NonNull
  public final TextView txtDateEnd;

  @NonNull
  public final TextView txtDateStart;

  @NonNull
  public final FrameLayout vDateEnd;

  @NonNull
  public final FrameLayout vDateStart;

  /**
   * vDateView and vDateView2 are two separate wheel fields, bound from the distinct ids
   * v_date_view and v_date_view2.
   */
  @NonNull
  public final DateWheelLayout vDateView;

  @NonNull
  public final DateWheelLayout vDateView2;

  /**
   * Parameter order follows the lookup order in bind, which is alphabetical by id name; keep the
   * two in step when adding a view, since bind passes them positionally.
   */
  private DialogPowerDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCustom, @NonNull TextView btnMonth, @NonNull TextView btnSure,
      @NonNull ImageView customBtnClose, @NonNull FrameLayout dateContainer1,
      @NonNull LinearLayout dateContainer2, @NonNull TextView txtDateEnd,
      @NonNull TextView txtDateStart, @NonNull FrameLayout vDateEnd,
      @NonNull FrameLayout vDateStart, @NonNull DateWheelLayout vDateView,
      @NonNull DateWheelLayout vDateView2) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnMonth = btnMonth;
    this.btnSure = btnSure;
    this.customBtnClose = customBtnClose;
    this.dateContainer1 = dateContainer1;
    this.dateContainer2 = dateContainer2;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.vDateEnd = vDateEnd;
    this.vDateStart = vDateStart;
    this.vDateView = vDateView;
    this.vDateView2 = vDateView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPowerDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPowerDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its LayoutParams to the root during inflation but is not attached here;
    // attachment, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_power_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPowerDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The twelve lookups run from btn_custom to v_date_view2; if, say, txt_date_start and
    // v_date_view are both absent, the exception names txt_date_start because it is checked first.
    missingId: {
      id = R.id.btn_custom;
      TextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_month;
      TextView btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.custom_btn_close;
      ImageView customBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (customBtnClose == null) {
        break missingId;
      }

      id = R.id.date_container1;
      FrameLayout dateContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer1 == null) {
        break missingId;
      }

      id = R.id.date_container2;
      LinearLayout dateContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer2 == null) {
        break missingId;
      }

      id = R.id.txt_date_end;
      TextView txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_start;
      TextView txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      id = R.id.v_date_end;
      FrameLayout vDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (vDateEnd == null) {
        break missingId;
      }

      id = R.id.v_date_start;
      FrameLayout vDateStart = ViewBindings.findChildViewById(rootView, id);
      if (vDateStart == null) {
        break missingId;
      }

      id = R.id.v_date_view;
      DateWheelLayout vDateView = ViewBindings.findChildViewById(rootView, id);
      if (vDateView == null) {
        break missingId;
      }

      id = R.id.v_date_view2;
      DateWheelLayout vDateView2 = ViewBindings.findChildViewById(rootView, id);
      if (vDateView2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException even when all twelve children are found.
      return new DialogPowerDatePickerBinding((LinearLayout) rootView, btnCustom, btnMonth,
          btnSure, customBtnClose, dateContainer1, dateContainer2, txtDateEnd, txtDateStart,
          vDateEnd, vDateStart, vDateView, vDateView2);
    }
    // Only the first missing id is reported; lookups after the break never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
