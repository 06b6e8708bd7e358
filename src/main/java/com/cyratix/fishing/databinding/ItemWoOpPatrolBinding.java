/*
 * Binds item_wo_op_patrol, a FrameLayout root whose descendants include a FormImageItem, two
 * FormItem views, three TextViews and a FrameLayout with id v_sign_container. The inflate
 * overloads create that tree and pass its root to bind, and bind can also wrap a root that already
 * exists. bind looks up the seven ids in a fixed order, and the constructor runs only once each
 * one resolves, so every public field refers to a view found under the root.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormItem;

public final class ItemWoOpPatrolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final FormImageItem imgItem;

  @NonNull
  public final FormItem txtDesc;

  @NonNull
  public final FormItem txtName;

  @NonNull
  public final TextView txtSignDecorate;

  @NonNull
  public final TextView txtTitle;

  /**
   * vSignContainer is a FrameLayout like the root, but it is a separate view found by id below the
   * root.
   */
  @NonNull
  public final FrameLayout vSignContainer;

  /**
   * Parameters follow bind's lookup order, so a new child must be added here, as a field and in
   * bind at matching positions.
   */
  private ItemWoOpPatrolBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSign,
      @NonNull FormImageItem imgItem, @NonNull FormItem txtDesc, @NonNull FormItem txtName,
      @NonNull TextView txtSignDecorate, @NonNull TextView txtTitle,
      @NonNull FrameLayout vSignContainer) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.imgItem = imgItem;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtSignDecorate = txtSignDecorate;
    this.txtTitle = txtTitle;
    this.vSignContainer = vSignContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWoOpPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater does not create LayoutParams from the root's layout attributes,
    // so whatever container later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWoOpPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wo_op_patrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWoOpPatrolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.img_item;
      FormImageItem imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      FormItem txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FormItem txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_sign_decorate;
      TextView txtSignDecorate = ViewBindings.findChildViewById(rootView, id);
      if (txtSignDecorate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Last lookup: if only v_sign_container is missing, all six earlier lookups succeed and the
      // message names v_sign_container.
      id = R.id.v_sign_container;
      FrameLayout vSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (vSignContainer == null) {
        break missingId;
      }

      return new ItemWoOpPatrolBinding((FrameLayout) rootView, btnSign, imgItem, txtDesc, txtName,
          txtSignDecorate, txtTitle, vSignContainer);
    }
    // getResourceName resolves the id through the root's Resources, so the message shows the entry
    // name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
