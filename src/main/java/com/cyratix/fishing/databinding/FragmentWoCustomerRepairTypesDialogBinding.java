/*
 * Binds the repair-types dialog layout to typed, non-null fields: a custom title, a second title
 * text, a container for selected items and a list. Callers either inflate, which builds the layout
 * and hands its root to bind, or call bind on a root they already hold. The constructor is
 * private, so bind is the only path to an instance. Every field is set only after all four child
 * lookups succeed, and the first missing view stops the lookups and throws.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomDialogTitle;

public final class FragmentWoCustomerRepairTypesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDialogTitle dialogTitle;

  @NonNull
  public final TextView dialogTitle2;

  @NonNull
  public final LinearLayout laySelected;

  @NonNull
  public final ListView listView;

  /**
   * Private so that only bind, after checking each view for null, can create an instance.
   */
  private FragmentWoCustomerRepairTypesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDialogTitle dialogTitle, @NonNull TextView dialogTitle2,
      @NonNull LinearLayout laySelected, @NonNull ListView listView) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogTitle2 = dialogTitle2;
    this.laySelected = laySelected;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoCustomerRepairTypesDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoCustomerRepairTypesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching. Attachment happens below only on request, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_wo_customer_repair_types_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoCustomerRepairTypesDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out, so if both lay_selected and
    // listView are absent the message names lay_selected.
    missingId: {
      id = R.id.dialog_title;
      CustomDialogTitle dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title2;
      TextView dialogTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle2 == null) {
        break missingId;
      }

      id = R.id.lay_selected;
      LinearLayout laySelected = ViewBindings.findChildViewById(rootView, id);
      if (laySelected == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentWoCustomerRepairTypesDialogBinding((LinearLayout) rootView, dialogTitle,
          dialogTitle2, laySelected, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
