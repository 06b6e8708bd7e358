/*
 * Binds the customer manage list layout. inflate builds the view tree, and bind finds the add
 * button, the RecyclerView and two text views under a DefLoadingView root before storing them.
 * getRoot and mLoadingView return the same root object. Any missing view stops binding with an
 * exception that names its id.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentCustomerManageBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtBuild;

  @NonNull
  public final TextView txtHouse;

  private FragmentCustomerManageBinding(@NonNull DefLoadingView rootView,
      @NonNull FrameLayout btnAdd, @NonNull DefLoadingView mLoadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtBuild, @NonNull TextView txtHouse) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.mLoadingView = mLoadingView;
    this.recyclerView = recyclerView;
    this.txtBuild = txtBuild;
    this.txtHouse = txtHouse;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add;
      FrameLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Taken from the root by cast, since child lookups never match the root itself. A root that
      // is not a DefLoadingView throws ClassCastException.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_build;
      TextView txtBuild = ViewBindings.findChildViewById(rootView, id);
      if (txtBuild == null) {
        break missingId;
      }

      id = R.id.txt_house;
      TextView txtHouse = ViewBindings.findChildViewById(rootView, id);
      if (txtHouse == null) {
        break missingId;
      }

      // The root is passed both as the private root and as mLoadingView, so both refer to one
      // view.
      return new FragmentCustomerManageBinding((DefLoadingView) rootView, btnAdd, mLoadingView,
          recyclerView, txtBuild, txtHouse);
    }
    // Only reached when a check broke out. id is then the first of btn_add, recyclerView,
    // txt_build and txt_house that was absent, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
