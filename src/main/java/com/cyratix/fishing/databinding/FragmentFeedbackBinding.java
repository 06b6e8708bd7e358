/*
 * Binds the fragment_feedback layout to typed fields. The layout has a LinearLayout root with an
 * input box, a title list, an image picker, a submit button and several labels. inflate builds the
 * tree and passes it to bind, which resolves eight children by id in a fixed order and returns a
 * binding only when every one exists. Callers reach the children through the public final fields
 * and the root through getRoot.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormSubmitBtn;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot. Unlike the children, it has no
   * public field of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final FormImageSelect imgSelect;

  @NonNull
  public final RecyclerView recyclerTitle;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtTitle1;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull EditText editInput,
      @NonNull FormImageSelect imgSelect, @NonNull RecyclerView recyclerTitle,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView txtNum,
      @NonNull TextView txtTitle1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editInput = editInput;
    this.imgSelect = imgSelect;
    this.recyclerTitle = recyclerTitle;
    this.title1 = title1;
    this.title2 = title2;
    this.txtNum = txtNum;
    this.txtTitle1 = txtTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, never the parent, so bind
    // always receives the right view. When attachToParent is true, addView attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so any break leaves it holding the missing view's id for
    // the message below. Lookups after the first missing one never run.
    missingId: {
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.img_select;
      FormImageSelect imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.recycler_title;
      RecyclerView recyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_title1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      // Every view passed here was checked non-null above, which is what lets the fields carry
      // @NonNull. The root cast happens only at this point, so a root that is not a LinearLayout
      // throws ClassCastException.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnSubmit, editInput, imgSelect,
          recyclerTitle, title1, title2, txtNum, txtTitle1);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // layout that lacks title2 but has the five views before it fails with title2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
