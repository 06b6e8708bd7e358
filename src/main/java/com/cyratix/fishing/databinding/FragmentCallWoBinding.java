/*
 * Binds the fragment_call_wo layout, a LinearLayout with three ShadowLayout views, a text view and
 * an included layout, to typed fields. bind looks the children up in order and wraps the included
 * layout in its own binding, so callers reach its views through includeRefreshRecycler. Either
 * inflate overload ends in bind, which throws naming the first absent id or returns the binding.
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
import com.lihang.ShadowLayout;

public final class FragmentCallWoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout btnBuildSelect;

  @NonNull
  public final ShadowLayout btnCall;

  @NonNull
  public final ShadowLayout btnSearch;

  /**
   * Holds a binding for the included layout rather than a View; the included views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  @NonNull
  public final TextView txtSelectArea;

  /**
   * Called only from bind after every lookup, including the nested bind, has produced a value.
   */
  private FragmentCallWoBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout btnBuildSelect, @NonNull ShadowLayout btnCall,
      @NonNull ShadowLayout btnSearch,
      @NonNull IncludeRefreshRecyclerviewBinding includeRefreshRecycler,
      @NonNull TextView txtSelectArea) {
    this.rootView = rootView;
    this.btnBuildSelect = btnBuildSelect;
    this.btnCall = btnCall;
    this.btnSearch = btnSearch;
    this.includeRefreshRecycler = includeRefreshRecycler;
    this.txtSelectArea = txtSelectArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallWoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallWoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching is done below only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_wo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallWoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_build_select;
      ShadowLayout btnBuildSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnBuildSelect == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ShadowLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ShadowLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.include_refresh_recycler;
      // Typed as plain View because the include's root is only handed to another binding, not
      // stored here.
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      // The nested bind runs before txt_select_area is checked, so anything it throws leaves this
      // method at this point, ahead of the missing-id path.
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      id = R.id.txt_select_area;
      TextView txtSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectArea == null) {
        break missingId;
      }

      return new FragmentCallWoBinding((LinearLayout) rootView, btnBuildSelect, btnCall, btnSearch,
          binding_includeRefreshRecycler, txtSelectArea);
    }
    // Reached only after a break; id then names the first view not found, such as btn_call when
    // btn_build_select was found but btn_call was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
