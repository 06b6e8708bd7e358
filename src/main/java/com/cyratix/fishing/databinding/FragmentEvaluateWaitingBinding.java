/*
 * Binds the fragment_evaluate_waiting layout to typed fields. The layout has a LinearLayout root
 * with two ShadowLayout buttons, a text field and an included refresh-list layout. inflate builds
 * the tree, and bind resolves each child by id and wraps the include in
 * IncludeRefreshRecyclerviewBinding. The first id not found ends binding with a
 * NullPointerException that names it.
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

public final class FragmentEvaluateWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout btnBuildSelect;

  @NonNull
  public final ShadowLayout btnSearch;

  /**
   * Holds the nested binding built from the include_refresh_recycler view. The included layout's
   * children are reached through this object, not through fields of this class.
   */
  @NonNull
  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  @NonNull
  public final TextView txtSelectArea;

  private FragmentEvaluateWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout btnBuildSelect, @NonNull ShadowLayout btnSearch,
      @NonNull IncludeRefreshRecyclerviewBinding includeRefreshRecycler,
      @NonNull TextView txtSelectArea) {
    this.rootView = rootView;
    this.btnBuildSelect = btnBuildSelect;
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
  public static FragmentEvaluateWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach because false is passed. addView attaches the root instead, and
    // it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_evaluate_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateWaitingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_build_select;
      ShadowLayout btnBuildSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnBuildSelect == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ShadowLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.include_refresh_recycler;
      // The include is checked for null as a plain View before it is handed to the nested bind. A
      // missing include is therefore named by include_refresh_recycler in the message.
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      id = R.id.txt_select_area;
      TextView txtSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectArea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded. A root of
      // another type therefore throws ClassCastException, not the missing-view error.
      return new FragmentEvaluateWaitingBinding((LinearLayout) rootView, btnBuildSelect, btnSearch,
          binding_includeRefreshRecycler, txtSelectArea);
    }
    // id still holds the last lookup attempted, which is the one that returned null. For example,
    // if btn_build_select exists but btn_search does not, the message names btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
