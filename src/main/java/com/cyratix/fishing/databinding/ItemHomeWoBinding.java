/*
 * Inflates or wraps the item_home_wo layout and binds its FrameLayout root plus twenty-one child
 * views to final fields. Control runs from either inflate overload into bind, which searches the
 * root for each ID in field order and builds the object only when all are present. A missing view
 * stops the search and becomes a NullPointerException that names its resource. Many IDs, such as
 * bg_decorate, txt_state and v_action_container, also appear in item_home_wo4. Because each lookup
 * is scoped to the root passed in, the two bindings never share views.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemHomeWoBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; bind casts it to FrameLayout, so the layout must use one at the
   * top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bgDecorate;

  @NonNull
  public final FrameLayout btnLeft;

  @NonNull
  public final FrameLayout btnRight;

  /**
   * flState and flState2 are found independently of txtState and txtState2; nothing here links a
   * container to a text view.
   */
  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final FrameLayout flState2;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final TextView tvBtnright;

  @NonNull
  public final TextView txtContent;

  /**
   * Declared as plain View, so text methods are unavailable on it despite the name.
   */
  @NonNull
  public final View txtDivider;

  @NonNull
  public final TextView txtExpected;

  @NonNull
  public final TextView txtGuidance;

  @NonNull
  public final TextView txtHandlerName;

  @NonNull
  public final TextView txtHandlerPos;

  @NonNull
  public final TextView txtHandlerUser;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtState2;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout txtUserContainer;

  @NonNull
  public final LinearLayout vActionContainer;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees all
   * twenty-one arguments are non-null.
   */
  private ItemHomeWoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bgDecorate,
      @NonNull FrameLayout btnLeft, @NonNull FrameLayout btnRight, @NonNull FrameLayout flState,
      @NonNull FrameLayout flState2, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2, @NonNull TextView tvBtnright, @NonNull TextView txtContent,
      @NonNull View txtDivider, @NonNull TextView txtExpected, @NonNull TextView txtGuidance,
      @NonNull TextView txtHandlerName, @NonNull TextView txtHandlerPos,
      @NonNull TextView txtHandlerUser, @NonNull TextView txtNumber, @NonNull TextView txtState,
      @NonNull TextView txtState2, @NonNull TextView txtTitle,
      @NonNull LinearLayout txtUserContainer, @NonNull LinearLayout vActionContainer) {
    this.rootView = rootView;
    this.bgDecorate = bgDecorate;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.flState = flState;
    this.flState2 = flState2;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.tvBtnright = tvBtnright;
    this.txtContent = txtContent;
    this.txtDivider = txtDivider;
    this.txtExpected = txtExpected;
    this.txtGuidance = txtGuidance;
    this.txtHandlerName = txtHandlerName;
    this.txtHandlerPos = txtHandlerPos;
    this.txtHandlerUser = txtHandlerUser;
    this.txtNumber = txtNumber;
    this.txtState = txtState;
    this.txtState2 = txtState2;
    this.txtTitle = txtTitle;
    this.txtUserContainer = txtUserContainer;
    this.vActionContainer = vActionContainer;
  }

  /**
   * Returns the same object bind was given, so attaching it elsewhere moves the views these fields
   * reference.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and remains unattached
   * until the caller adds it.
   */
  @NonNull
  public static ItemHomeWoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly; passing a
   * parent with false still lets the inflater derive layout params from it.
   */
  @NonNull
  public static ItemHomeWoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself, not the parent,
    // before bind casts and searches it.
    View root = inflater.inflate(R.layout.item_home_wo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, with both fl_state2 and txt_guidance absent, the
    // break happens at fl_state2, id holds R.id.fl_state2, and txt_guidance is never checked.
    missingId: {
      id = R.id.bg_decorate;
      LinearLayout bgDecorate = ViewBindings.findChildViewById(rootView, id);
      if (bgDecorate == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      FrameLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      FrameLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.fl_state;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.fl_state2;
      FrameLayout flState2 = ViewBindings.findChildViewById(rootView, id);
      if (flState2 == null) {
        break missingId;
      }

      id = R.id.ll_content1;
      LinearLayout llContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.tv_btnright;
      TextView tvBtnright = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnright == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_divider;
      View txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.txt_expected;
      TextView txtExpected = ViewBindings.findChildViewById(rootView, id);
      if (txtExpected == null) {
        break missingId;
      }

      id = R.id.txt_guidance;
      TextView txtGuidance = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidance == null) {
        break missingId;
      }

      id = R.id.txt_handler_name;
      TextView txtHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (txtHandlerName == null) {
        break missingId;
      }

      id = R.id.txt_handler_pos;
      TextView txtHandlerPos = ViewBindings.findChildViewById(rootView, id);
      if (txtHandlerPos == null) {
        break missingId;
      }

      id = R.id.txt_handler_user;
      TextView txtHandlerUser = ViewBindings.findChildViewById(rootView, id);
      if (txtHandlerUser == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_state2;
      TextView txtState2 = ViewBindings.findChildViewById(rootView, id);
      if (txtState2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_container;
      LinearLayout txtUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtUserContainer == null) {
        break missingId;
      }

      id = R.id.v_action_container;
      LinearLayout vActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vActionContainer == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-one lookups found a view.
      return new ItemHomeWoBinding((FrameLayout) rootView, bgDecorate, btnLeft, btnRight, flState,
          flState2, llContent1, llContent2, tvBtnright, txtContent, txtDivider, txtExpected,
          txtGuidance, txtHandlerName, txtHandlerPos, txtHandlerUser, txtNumber, txtState,
          txtState2, txtTitle, txtUserContainer, vActionContainer);
    }
    // getResourceName turns the stored integer into its full resource name, so the message
    // identifies which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
