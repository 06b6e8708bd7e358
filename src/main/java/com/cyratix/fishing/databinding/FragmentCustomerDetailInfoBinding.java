/*
 * Binds the customer detail info layout: a FrameLayout root holding a CustomerDetailTitleView and
 * a RecyclerView. inflate builds the tree and passes it to bind, which finds card_title and then
 * recycler_item and returns an instance only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id. FragmentCustomerDetailPrefBinding has the same
 * ids and types, but this class inflates its own layout resource.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomerDetailTitleView;

// ViewBinding class for fragment_customer_detail_info.xml
public final class FragmentCustomerDetailInfoBinding implements ViewBinding {
  /**
   * Root cast from the bound view, so the layout must have a FrameLayout root or bind throws
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final CustomerDetailTitleView cardTitle;

  public final RecyclerView recyclerItem;

  private FragmentCustomerDetailInfoBinding(FrameLayout rootView,
      CustomerDetailTitleView cardTitle, RecyclerView recyclerItem) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.recyclerItem = recyclerItem;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDetailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before recycler_item, so it is the one reported when both are absent.
      id = R.id.card_title;
      CustomerDetailTitleView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      return new FragmentCustomerDetailInfoBinding((FrameLayout) rootView, cardTitle, recyclerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
