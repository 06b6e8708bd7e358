/*
 * Gives typed access to the fragment_image_preview_main layout: a ViewPager2 and a TextView under
 * a FrameLayout root. Both inflate overloads end in bind, which requires both children and
 * otherwise throws a NullPointerException naming the missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cyratix.fishing.R;

public final class FragmentImagePreviewMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 mPager;

  @NonNull
  public final TextView txt;

  private FragmentImagePreviewMainBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 mPager, @NonNull TextView txt) {
    this.rootView = rootView;
    this.mPager = mPager;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root is needed for bind; attachToParent true additionally
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_image_preview_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // m_pager is checked first, so if both children are absent only R.id.m_pager is reported.
    missingId: {
      id = R.id.m_pager;
      ViewPager2 mPager = ViewBindings.findChildViewById(rootView, id);
      if (mPager == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentImagePreviewMainBinding((FrameLayout) rootView, mPager, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
