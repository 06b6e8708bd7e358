/*
 * Gives typed access to the item_wo_history layout: six text views, including an AppCompatTextView
 * for txt_num, and five LinearLayout children. Both inflate overloads create the tree from that
 * layout and pass its root to bind, and bind can also wrap a root built elsewhere. bind walks
 * eleven ids in alphabetical order and stops at the first one missing, throwing instead of
 * returning a partly filled binding.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemWoHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  /**
   * Declared as AppCompatTextView, so the view with id txt_num must be that class or a subclass;
   * the generic result of findChildViewById is cast to this type on assignment in bind.
   */
  @NonNull
  public final AppCompatTextView txtNum;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * vContainerName to vContainerTime each hold a LinearLayout found by id; the layout must use
   * LinearLayout for them or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout vContainerName;

  @NonNull
  public final LinearLayout vContainerPhone;

  @NonNull
  public final LinearLayout vContainerResult;

  @NonNull
  public final LinearLayout vContainerTime;

  @NonNull
  public final LinearLayout vLine;

  /**
   * Takes the root plus all eleven children in the same order bind finds them; adding a view means
   * extending this list, the fields and bind together.
   */
  private ItemWoHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName,
      @NonNull AppCompatTextView txtNum, @NonNull TextView txtPhone, @NonNull TextView txtResult,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull LinearLayout vContainerName,
      @NonNull LinearLayout vContainerPhone, @NonNull LinearLayout vContainerResult,
      @NonNull LinearLayout vContainerTime, @NonNull LinearLayout vLine) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtPhone = txtPhone;
    this.txtResult = txtResult;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.vContainerName = vContainerName;
    this.vContainerPhone = vContainerPhone;
    this.vContainerResult = vContainerResult;
    this.vContainerTime = vContainerTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root here is always the inflated layout
    // root even when the caller asked for attachment.
    View root = inflater.inflate(R.layout.item_wo_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      AppCompatTextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // From here on the lookups cover the LinearLayout children; a missing text view above is
      // reported before any of these is looked up.
      id = R.id.v_container_name;
      LinearLayout vContainerName = ViewBindings.findChildViewById(rootView, id);
      if (vContainerName == null) {
        break missingId;
      }

      id = R.id.v_container_phone;
      LinearLayout vContainerPhone = ViewBindings.findChildViewById(rootView, id);
      if (vContainerPhone == null) {
        break missingId;
      }

      id = R.id.v_container_result;
      LinearLayout vContainerResult = ViewBindings.findChildViewById(rootView, id);
      if (vContainerResult == null) {
        break missingId;
      }

      id = R.id.v_container_time;
      LinearLayout vContainerTime = ViewBindings.findChildViewById(rootView, id);
      if (vContainerTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      LinearLayout vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eleven lookups, so a missing child
      // surfaces as NullPointerException even when the root type is also wrong.
      return new ItemWoHistoryBinding((LinearLayout) rootView, txtName, txtNum, txtPhone, txtResult,
          txtTime, txtTitle, vContainerName, vContainerPhone, vContainerResult, vContainerTime,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
