/*
 * Binds the my-info layout: six CustomMyInfoItem rows under a LinearLayout root. inflate builds
 * the layout and passes its root to bind. bind resolves the rows by id in field order and throws
 * NullPointerException naming the first absent one; otherwise the private constructor stores all
 * six in public final fields.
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
import com.cyratix.fishing.widget.biz.CustomMyInfoItem;

public final class FragmentMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six rows share the CustomMyInfoItem type. Changing one row's class in the layout breaks
   * the cast at its assignment in bind unless this field's type changes too.
   */
  @NonNull
  public final CustomMyInfoItem vAvatar;

  @NonNull
  public final CustomMyInfoItem vBm;

  @NonNull
  public final CustomMyInfoItem vContact;

  @NonNull
  public final CustomMyInfoItem vIntro;

  @NonNull
  public final CustomMyInfoItem vName;

  @NonNull
  public final CustomMyInfoItem vRole;

  /**
   * Private; every instance comes from bind with all rows already checked, so none of the fields
   * is null.
   */
  private FragmentMyInfoBinding(@NonNull LinearLayout rootView, @NonNull CustomMyInfoItem vAvatar,
      @NonNull CustomMyInfoItem vBm, @NonNull CustomMyInfoItem vContact,
      @NonNull CustomMyInfoItem vIntro, @NonNull CustomMyInfoItem vName,
      @NonNull CustomMyInfoItem vRole) {
    this.rootView = rootView;
    this.vAvatar = vAvatar;
    this.vBm = vBm;
    this.vContact = vContact;
    this.vIntro = vIntro;
    this.vName = vName;
    this.vRole = vRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root rather than parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before testing it, so after a break id is the first row not found.
    // With v_contact and v_role both absent, only v_contact is reported and v_intro onward is
    // skipped.
    missingId: {
      id = R.id.v_avatar;
      CustomMyInfoItem vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_bm;
      CustomMyInfoItem vBm = ViewBindings.findChildViewById(rootView, id);
      if (vBm == null) {
        break missingId;
      }

      id = R.id.v_contact;
      CustomMyInfoItem vContact = ViewBindings.findChildViewById(rootView, id);
      if (vContact == null) {
        break missingId;
      }

      id = R.id.v_intro;
      CustomMyInfoItem vIntro = ViewBindings.findChildViewById(rootView, id);
      if (vIntro == null) {
        break missingId;
      }

      id = R.id.v_name;
      CustomMyInfoItem vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.v_role;
      CustomMyInfoItem vRole = ViewBindings.findChildViewById(rootView, id);
      if (vRole == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all six rows resolve; another root type throws
      // ClassCastException.
      return new FragmentMyInfoBinding((LinearLayout) rootView, vAvatar, vBm, vContact, vIntro,
          vName, vRole);
    }
    // getResourceName gives the package:type/entry form. A missing v_bm, for example, reads
    // "Missing required view with ID: com.cyratix.fishing:id/v_bm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
