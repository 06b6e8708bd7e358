/*
 * Maps the custom_form_stuff_item layout onto typed fields. Its LinearLayout root holds btnAdd,
 * customTitle, five TextViews title01 to title05, and a LinearLayout named values. Both inflate
 * overloads build the layout and pass its root to bind. Bind resolves the eight children in a
 * fixed order and returns a binding holding them, or throws a NullPointerException naming the
 * first id it cannot find.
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

public final class CustomFormStuffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final TextView title01;

  @NonNull
  public final TextView title02;

  @NonNull
  public final TextView title03;

  @NonNull
  public final TextView title04;

  @NonNull
  public final TextView title05;

  @NonNull
  public final LinearLayout values;

  private CustomFormStuffItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView customTitle, @NonNull TextView title01, @NonNull TextView title02,
      @NonNull TextView title03, @NonNull TextView title04, @NonNull TextView title05,
      @NonNull LinearLayout values) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.customTitle = customTitle;
    this.title01 = title01;
    this.title02 = title02;
    this.title03 = title03;
    this.title04 = title04;
    this.title05 = title05;
    this.values = values;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormStuffItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and false: the root comes back detached, without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormStuffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held false here so the parent only contributes layout params. The addView
    // below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_form_stuff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormStuffItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in order, btn_add first and values last. Each assigns id before searching,
    // so a break leaves id pointing at the view that was absent.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.title_01;
      TextView title01 = ViewBindings.findChildViewById(rootView, id);
      if (title01 == null) {
        break missingId;
      }

      id = R.id.title_02;
      TextView title02 = ViewBindings.findChildViewById(rootView, id);
      if (title02 == null) {
        break missingId;
      }

      id = R.id.title_03;
      TextView title03 = ViewBindings.findChildViewById(rootView, id);
      if (title03 == null) {
        break missingId;
      }

      id = R.id.title_04;
      TextView title04 = ViewBindings.findChildViewById(rootView, id);
      if (title04 == null) {
        break missingId;
      }

      id = R.id.title_05;
      TextView title05 = ViewBindings.findChildViewById(rootView, id);
      if (title05 == null) {
        break missingId;
      }

      id = R.id.values;
      // The result is assigned to a LinearLayout variable, so a view with this id of another type
      // fails with a ClassCastException rather than yielding null.
      LinearLayout values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root itself must be a LinearLayout for
      // this cast to pass.
      return new CustomFormStuffItemBinding((LinearLayout) rootView, btnAdd, customTitle, title01,
          title02, title03, title04, title05, values);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
