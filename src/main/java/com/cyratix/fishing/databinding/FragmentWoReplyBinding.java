/*
 * Holds typed references to a submit button and two multi-line input widgets inside a layout whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks each widget up by id. It
 * either builds the holder or throws an exception naming the first id it could not find, so a
 * holder exists only when all three widgets are present.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormSubmitBtn;

public final class FragmentWoReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final FormMultiInput editFeedback;

  @NonNull
  public final FormMultiInput editInput;

  private FragmentWoReplyBinding(@NonNull LinearLayout rootView,
      @NonNull FormSubmitBtn btnSubmit, @NonNull FormMultiInput editFeedback,
      @NonNull FormMultiInput editInput) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editFeedback = editFeedback;
    this.editInput = editInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach left false lets the inflater build layout parameters
    // from the parent. The view is added on the next lines only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wo_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labelled block with id still holding the failed lookup. The success
    // path returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_feedback;
      FormMultiInput editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.edit_input;
      FormMultiInput editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; a root that is not a LinearLayout
      // then fails with ClassCastException rather than the missing-view exception.
      return new FragmentWoReplyBinding((LinearLayout) rootView, btnSubmit, editFeedback, editInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
