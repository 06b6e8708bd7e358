/*
 * Binds the fragment_woproperty_regular_stack layout, a LinearLayout root holding eight looked-up
 * views, including a FormImageItem, a RelativeLayout header and LinearLayout containers. inflate
 * hands the new root to bind. bind looks up each ID in alphabetical order and constructs the
 * binding only after all eight are found, so the public fields are non-null. A missing view yields
 * a NullPointerException naming the first absent ID, and a root of another type yields a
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
import com.cyratix.fishing.widget.form.FormImageItem;

public final class FragmentWopropertyRegularStackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormImageItem imgItem;

  @NonNull
  public final RelativeLayout stack1;

  @NonNull
  public final TextView stackBtn;

  @NonNull
  public final LinearLayout stackContainer;

  /**
   * Declared as plain View, so any view class under stack_cover satisfies the lookup.
   */
  @NonNull
  public final View stackCover;

  @NonNull
  public final ImageView stackIcon;

  @NonNull
  public final LinearLayout stackImgs;

  @NonNull
  public final TextView stackTitle;

  /**
   * Only bind calls this, after checking every argument against null.
   */
  private FragmentWopropertyRegularStackBinding(@NonNull LinearLayout rootView,
      @NonNull FormImageItem imgItem, @NonNull RelativeLayout stack1, @NonNull TextView stackBtn,
      @NonNull LinearLayout stackContainer, @NonNull View stackCover, @NonNull ImageView stackIcon,
      @NonNull LinearLayout stackImgs, @NonNull TextView stackTitle) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.stack1 = stack1;
    this.stackBtn = stackBtn;
    this.stackContainer = stackContainer;
    this.stackCover = stackCover;
    this.stackIcon = stackIcon;
    this.stackImgs = stackImgs;
    this.stackTitle = stackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWopropertyRegularStackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWopropertyRegularStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root that bind
    // needs; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_woproperty_regular_stack, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWopropertyRegularStackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_item;
      // The generic lookup result is cast to FormImageItem on assignment, so a different view
      // class at img_item throws ClassCastException instead of taking the missing-ID path.
      FormImageItem imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.stack_1;
      RelativeLayout stack1 = ViewBindings.findChildViewById(rootView, id);
      if (stack1 == null) {
        break missingId;
      }

      id = R.id.stack_btn;
      TextView stackBtn = ViewBindings.findChildViewById(rootView, id);
      if (stackBtn == null) {
        break missingId;
      }

      id = R.id.stack_container;
      LinearLayout stackContainer = ViewBindings.findChildViewById(rootView, id);
      if (stackContainer == null) {
        break missingId;
      }

      id = R.id.stack_cover;
      View stackCover = ViewBindings.findChildViewById(rootView, id);
      if (stackCover == null) {
        break missingId;
      }

      id = R.id.stack_icon;
      ImageView stackIcon = ViewBindings.findChildViewById(rootView, id);
      if (stackIcon == null) {
        break missingId;
      }

      id = R.id.stack_imgs;
      LinearLayout stackImgs = ViewBindings.findChildViewById(rootView, id);
      if (stackImgs == null) {
        break missingId;
      }

      id = R.id.stack_title;
      TextView stackTitle = ViewBindings.findChildViewById(rootView, id);
      if (stackTitle == null) {
        break missingId;
      }

      return new FragmentWopropertyRegularStackBinding((LinearLayout) rootView, imgItem, stack1,
          stackBtn, stackContainer, stackCover, stackIcon, stackImgs, stackTitle);
    }
    // id holds the ID that failed; for example, if stack_btn and stack_title are both missing,
    // stack_btn is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
