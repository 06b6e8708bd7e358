/*
 * Binds the fragment_customer_visit layout, whose root is a DefLoadingView, to typed fields.
 * Either inflate method builds the view tree and passes it to bind, which finds recyclerView and
 * txt_place and throws a NullPointerException naming the first id it cannot find. The root is
 * exposed twice, privately through getRoot and publicly as mLoadingView, and both refer to the
 * same object.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentCustomerVisitBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtPlace;

  private FragmentCustomerVisitBinding(@NonNull DefLoadingView rootView,
      @NonNull DefLoadingView mLoadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtPlace) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.recyclerView = recyclerView;
    this.txtPlace = txtPlace;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only for layout parameters and does not
    // attach; addView below does the attaching, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_customer_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerVisitBinding bind(@NonNull View rootView) {
    // The root itself serves as the loading view, so this cast throws ClassCastException before
    // any lookup runs if the layout root is some other view type.
    DefLoadingView mLoadingView = (DefLoadingView) rootView;

    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. For
    // example, if recyclerView is present but txt_place is absent, the message ends with
    // txt_place's resource name.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_place;
      TextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
        break missingId;
      }

      return new FragmentCustomerVisitBinding((DefLoadingView) rootView, mLoadingView, recyclerView,
          txtPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
