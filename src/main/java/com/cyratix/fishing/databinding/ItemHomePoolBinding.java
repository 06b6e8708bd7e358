/*
 * Holds the inflated item_home_pool layout, a LinearLayout root with twenty typed children:
 * containers, two FrameLayout buttons, a CheckBox, TextViews and a divider view. Either inflate
 * overload creates the view tree and passes it to bind. bind resolves nineteen children by id in a
 * fixed order and takes the root itself as llItem. If any lookup returns null, it stops and throws
 * with that resource name, so a binding only exists when the layout supplies every view. All
 * references are final and set once in the private constructor.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemHomePoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgDecorate;

  @NonNull
  public final FrameLayout btnLeft;

  @NonNull
  public final FrameLayout btnRight;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  /**
   * This is the same object as rootView, because bind assigns the root itself rather than looking
   * up a child. Changes made through llItem and through getRoot() therefore affect one view.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtContent;

  /**
   * Declared as plain View, so bind accepts any view class carrying this id, and callers get no
   * TextView methods through this field.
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
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout txtUserContainer;

  @NonNull
  public final LinearLayout vActionContainer;

  /**
   * Argument order must match the parameter list exactly. Many neighbouring parameters share a
   * type, such as the TextViews or FrameLayouts, so two swapped arguments would still compile and
   * silently bind the wrong views.
   */
  private ItemHomePoolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgDecorate,
      @NonNull FrameLayout btnLeft, @NonNull FrameLayout btnRight, @NonNull CheckBox cb,
      @NonNull FrameLayout flState, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llItem, @NonNull TextView txtContent,
      @NonNull View txtDivider, @NonNull TextView txtExpected, @NonNull TextView txtGuidance,
      @NonNull TextView txtHandlerName, @NonNull TextView txtHandlerPos,
      @NonNull TextView txtHandlerUser, @NonNull TextView txtNumber, @NonNull TextView txtState,
      @NonNull TextView txtTitle, @NonNull LinearLayout txtUserContainer,
      @NonNull LinearLayout vActionContainer) {
    this.rootView = rootView;
    this.bgDecorate = bgDecorate;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cb = cb;
    this.flState = flState;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llItem = llItem;
    this.txtContent = txtContent;
    this.txtDivider = txtDivider;
    this.txtExpected = txtExpected;
    this.txtGuidance = txtGuidance;
    this.txtHandlerName = txtHandlerName;
    this.txtHandlerPos = txtHandlerPos;
    this.txtHandlerUser = txtHandlerUser;
    this.txtNumber = txtNumber;
    this.txtState = txtState;
    this.txtTitle = txtTitle;
    this.txtUserContainer = txtUserContainer;
    this.vActionContainer = vActionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false gives the root correct layout params
    // without adding it. addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePoolBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first null, so once an earlier child is absent the
    // later ids are never searched for.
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

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.fl_state;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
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

      // The root is cast here, between the ll_content2 and txt_content lookups. A root that is not
      // a LinearLayout throws ClassCastException only after the first seven lookups succeed. If
      // one of those seven is missing, the missing-view exception is thrown instead.
      LinearLayout llItem = (LinearLayout) rootView;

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

      // rootView is cast again for the root field. Both casts yield the same object, which keeps
      // llItem and getRoot() identical.
      return new ItemHomePoolBinding((LinearLayout) rootView, bgDecorate, btnLeft, btnRight, cb,
          flState, llContent1, llContent2, llItem, txtContent, txtDivider, txtExpected, txtGuidance,
          txtHandlerName, txtHandlerPos, txtHandlerUser, txtNumber, txtState, txtTitle,
          txtUserContainer, vActionContainer);
    }
    // This line is reached only through break, with id holding the first absent child. For
    // example, it holds R.id.cb when bg_decorate, btnLeft and btnRight were found but cb was not.
    // getResourceName turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
