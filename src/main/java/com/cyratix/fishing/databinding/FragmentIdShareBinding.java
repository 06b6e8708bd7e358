/*
 * Gives typed access to the fragment_id_share layout: a close icon, several ImageViews (including
 * a QR image and a mark), a circular photo, a RecyclerView, four text labels, two FrameLayouts and
 * a CardView. Both inflate overloads end in bind, which searches for each of the fourteen children
 * in a fixed order and builds the binding only when all are found. The first missing child stops
 * construction with a NullPointerException naming its id. Fields are public and final, so callers
 * read views directly, and each instance stays tied to the one root it was bound from.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.DefPressIcon;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentIdShareBinding implements ViewBinding {
  /**
   * Exposed via getRoot; bind's cast requires a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefPressIcon btnClose;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CircleImageView imgPhoto;

  @NonNull
  public final RecyclerView recyclerItem;

  /**
   * Typed as ImageView despite its txt prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView txtIcon;

  @NonNull
  public final TextView txtIntro;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPos;

  @NonNull
  public final FrameLayout vBottom;

  @NonNull
  public final FrameLayout vPhotoContainer;

  @NonNull
  public final ImageView vQr;

  @NonNull
  public final ImageView vQuotaMark;

  @NonNull
  public final CardView vShareCard;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentIdShareBinding(@NonNull FrameLayout rootView, @NonNull DefPressIcon btnClose,
      @NonNull ImageView img, @NonNull CircleImageView imgPhoto,
      @NonNull RecyclerView recyclerItem, @NonNull ImageView txtIcon, @NonNull TextView txtIntro,
      @NonNull TextView txtName, @NonNull TextView txtPhone, @NonNull TextView txtPos,
      @NonNull FrameLayout vBottom, @NonNull FrameLayout vPhotoContainer, @NonNull ImageView vQr,
      @NonNull ImageView vQuotaMark, @NonNull CardView vShareCard) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.img = img;
    this.imgPhoto = imgPhoto;
    this.recyclerItem = recyclerItem;
    this.txtIcon = txtIcon;
    this.txtIntro = txtIntro;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtPos = txtPos;
    this.vBottom = vBottom;
    this.vPhotoContainer = vPhotoContainer;
    this.vQr = vQr;
    this.vQuotaMark = vQuotaMark;
    this.vShareCard = vShareCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the layout's own root. That root
    // is added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_id_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the fourteen steps records its id first, so the message names the first failure in
    // this order. For example, if btn_close, img, img_photo and recycler_item are found but
    // txt_icon is missing, the block exits with id equal to R.id.txt_icon, and the nine later ids
    // are not checked.
    missingId: {
      id = R.id.btn_close;
      DefPressIcon btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_photo;
      CircleImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.txt_icon;
      ImageView txtIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtIcon == null) {
        break missingId;
      }

      id = R.id.txt_intro;
      TextView txtIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtIntro == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_pos;
      TextView txtPos = ViewBindings.findChildViewById(rootView, id);
      if (txtPos == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      FrameLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_photo_container;
      FrameLayout vPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoContainer == null) {
        break missingId;
      }

      id = R.id.v_qr;
      ImageView vQr = ViewBindings.findChildViewById(rootView, id);
      if (vQr == null) {
        break missingId;
      }

      id = R.id.v_quota_mark;
      ImageView vQuotaMark = ViewBindings.findChildViewById(rootView, id);
      if (vQuotaMark == null) {
        break missingId;
      }

      id = R.id.v_share_card;
      CardView vShareCard = ViewBindings.findChildViewById(rootView, id);
      if (vShareCard == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups returned views. The cast throws ClassCastException for
      // a non-FrameLayout root.
      return new FragmentIdShareBinding((FrameLayout) rootView, btnClose, img, imgPhoto,
          recyclerItem, txtIcon, txtIntro, txtName, txtPhone, txtPos, vBottom, vPhotoContainer, vQr,
          vQuotaMark, vShareCard);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
