/*
 * Binds the fragment_woproperty_regular_detail layout, whose LinearLayout root holds twenty-five
 * looked-up views. These include buttons, images and text for the scan and stack sections, a
 * FormSubmitBtn, a DefLoadingView and five WOPropertyRegularAreaWidget instances. The inflate
 * overloads inflate the layout and pass its root to bind. bind searches for each ID in
 * alphabetical order and constructs the binding only when all twenty-five exist, so every public
 * field can be used without a null check. The first missing ID ends binding with a
 * NullPointerException naming it, and a root that is not a LinearLayout ends it with a
 * ClassCastException.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.ui.fragment.wo.list.regular.WOPropertyRegularAreaWidget;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.load.DefLoadingView;

/**
 * Instances come only from bind through the private constructor, and every field is final, so a
 * binding always refers to the views of the one root it was built from.
 */
public final class FragmentWopropertyRegularDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnScan;

  @NonNull
  public final TextView btnStack2;

  @NonNull
  public final TextView btnStack3;

  /**
   * Typed as plain View, so any kind of view under btn_stack_cover_2 satisfies the lookup; the
   * same holds for btnStackCover3 and gap.
   */
  @NonNull
  public final View btnStackCover2;

  @NonNull
  public final View btnStackCover3;

  @NonNull
  public final FormSubmitBtn btnSubmit;

  @NonNull
  public final View gap;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgStack2;

  @NonNull
  public final ImageView imgStack3;

  @NonNull
  public final LinearLayout layEditor;

  @NonNull
  public final DefLoadingView loading;

  @NonNull
  public final TextView s4Divier;

  /**
   * One of five WOPropertyRegularAreaWidget fields, along with stackClose, stackDelay, stackEdit
   * and stackResult; each is resolved from its own ID, so the widget type only has to match at
   * that ID.
   */
  @NonNull
  public final WOPropertyRegularAreaWidget stack01;

  @NonNull
  public final RelativeLayout stack2;

  @NonNull
  public final TextView stack2Empty;

  @NonNull
  public final LinearLayout stack2List;

  @NonNull
  public final RelativeLayout stack3;

  @NonNull
  public final LinearLayout stack3List;

  @NonNull
  public final WOPropertyRegularAreaWidget stackClose;

  @NonNull
  public final WOPropertyRegularAreaWidget stackDelay;

  @NonNull
  public final WOPropertyRegularAreaWidget stackEdit;

  @NonNull
  public final WOPropertyRegularAreaWidget stackResult;

  @NonNull
  public final TextView txtStack2;

  @NonNull
  public final TextView txtStack3;

  /**
   * Stores the references without checks; the non-null guarantee comes from bind, which is the
   * only caller.
   */
  private FragmentWopropertyRegularDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnScan, @NonNull TextView btnStack2, @NonNull TextView btnStack3,
      @NonNull View btnStackCover2, @NonNull View btnStackCover3, @NonNull FormSubmitBtn btnSubmit,
      @NonNull View gap, @NonNull ImageView imgScan, @NonNull ImageView imgStack2,
      @NonNull ImageView imgStack3, @NonNull LinearLayout layEditor, @NonNull DefLoadingView loading,
      @NonNull TextView s4Divier, @NonNull WOPropertyRegularAreaWidget stack01,
      @NonNull RelativeLayout stack2, @NonNull TextView stack2Empty,
      @NonNull LinearLayout stack2List, @NonNull RelativeLayout stack3,
      @NonNull LinearLayout stack3List, @NonNull WOPropertyRegularAreaWidget stackClose,
      @NonNull WOPropertyRegularAreaWidget stackDelay, @NonNull WOPropertyRegularAreaWidget stackEdit,
      @NonNull WOPropertyRegularAreaWidget stackResult, @NonNull TextView txtStack2,
      @NonNull TextView txtStack3) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnStack2 = btnStack2;
    this.btnStack3 = btnStack3;
    this.btnStackCover2 = btnStackCover2;
    this.btnStackCover3 = btnStackCover3;
    this.btnSubmit = btnSubmit;
    this.gap = gap;
    this.imgScan = imgScan;
    this.imgStack2 = imgStack2;
    this.imgStack3 = imgStack3;
    this.layEditor = layEditor;
    this.loading = loading;
    this.s4Divier = s4Divier;
    this.stack01 = stack01;
    this.stack2 = stack2;
    this.stack2Empty = stack2Empty;
    this.stack2List = stack2List;
    this.stack3 = stack3;
    this.stack3List = stack3List;
    this.stackClose = stackClose;
    this.stackDelay = stackDelay;
    this.stackEdit = stackEdit;
    this.stackResult = stackResult;
    this.txtStack2 = txtStack2;
    this.txtStack3 = txtStack3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWopropertyRegularDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching, which leaves the caller to place getRoot() in
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWopropertyRegularDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root instead of parent, and
    // that root is the view bind must receive; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_woproperty_regular_detail, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWopropertyRegularDetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block, so its last assigned value survives a break and
    // identifies which lookup failed.
    int id;
    missingId: {
      // findChildViewById is generic, so each assignment casts to the declared type; a view of
      // another class under this ID throws ClassCastException rather than taking the missing-ID
      // path.
      id = R.id.btn_scan;
      RelativeLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_stack_2;
      TextView btnStack2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStack2 == null) {
        break missingId;
      }

      id = R.id.btn_stack_3;
      TextView btnStack3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStack3 == null) {
        break missingId;
      }

      id = R.id.btn_stack_cover_2;
      View btnStackCover2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStackCover2 == null) {
        break missingId;
      }

      id = R.id.btn_stack_cover_3;
      View btnStackCover3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStackCover3 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.img_stack_2;
      ImageView imgStack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack2 == null) {
        break missingId;
      }

      id = R.id.img_stack_3;
      ImageView imgStack3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack3 == null) {
        break missingId;
      }

      id = R.id.lay_editor;
      LinearLayout layEditor = ViewBindings.findChildViewById(rootView, id);
      if (layEditor == null) {
        break missingId;
      }

      id = R.id.loading;
      DefLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.s4_divier;
      TextView s4Divier = ViewBindings.findChildViewById(rootView, id);
      if (s4Divier == null) {
        break missingId;
      }

      id = R.id.stack_01;
      // Because of the alphabetical order, stack_01 is checked before stack_2 and the other stack_
      // IDs, so if stack_01 and stack_close are both absent the error names stack_01.
      WOPropertyRegularAreaWidget stack01 = ViewBindings.findChildViewById(rootView, id);
      if (stack01 == null) {
        break missingId;
      }

      id = R.id.stack_2;
      RelativeLayout stack2 = ViewBindings.findChildViewById(rootView, id);
      if (stack2 == null) {
        break missingId;
      }

      id = R.id.stack_2_empty;
      TextView stack2Empty = ViewBindings.findChildViewById(rootView, id);
      if (stack2Empty == null) {
        break missingId;
      }

      id = R.id.stack_2_list;
      LinearLayout stack2List = ViewBindings.findChildViewById(rootView, id);
      if (stack2List == null) {
        break missingId;
      }

      id = R.id.stack_3;
      RelativeLayout stack3 = ViewBindings.findChildViewById(rootView, id);
      if (stack3 == null) {
        break missingId;
      }

      id = R.id.stack_3_list;
      LinearLayout stack3List = ViewBindings.findChildViewById(rootView, id);
      if (stack3List == null) {
        break missingId;
      }

      id = R.id.stack_close;
      WOPropertyRegularAreaWidget stackClose = ViewBindings.findChildViewById(rootView, id);
      if (stackClose == null) {
        break missingId;
      }

      id = R.id.stack_delay;
      WOPropertyRegularAreaWidget stackDelay = ViewBindings.findChildViewById(rootView, id);
      if (stackDelay == null) {
        break missingId;
      }

      id = R.id.stack_edit;
      WOPropertyRegularAreaWidget stackEdit = ViewBindings.findChildViewById(rootView, id);
      if (stackEdit == null) {
        break missingId;
      }

      id = R.id.stack_result;
      WOPropertyRegularAreaWidget stackResult = ViewBindings.findChildViewById(rootView, id);
      if (stackResult == null) {
        break missingId;
      }

      id = R.id.txt_stack_2;
      TextView txtStack2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStack2 == null) {
        break missingId;
      }

      id = R.id.txt_stack_3;
      TextView txtStack3 = ViewBindings.findChildViewById(rootView, id);
      if (txtStack3 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twenty-five lookups succeed, so a root of
      // the wrong type surfaces as a ClassCastException, not as a missing-ID error.
      return new FragmentWopropertyRegularDetailBinding((LinearLayout) rootView, btnScan, btnStack2,
          btnStack3, btnStackCover2, btnStackCover3, btnSubmit, gap, imgScan, imgStack2, imgStack3,
          layEditor, loading, s4Divier, stack01, stack2, stack2Empty, stack2List, stack3, stack3List,
          stackClose, stackDelay, stackEdit, stackResult, txtStack2, txtStack3);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name, for example one ending in id/btn_scan when btnScan is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
