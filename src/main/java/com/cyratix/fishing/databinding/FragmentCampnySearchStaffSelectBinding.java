/*
 * Binds the staff-selection search screen layout to typed fields: inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up nine child views by id and creates
 * the instance only when all of them are found. The lookups run in a fixed order inside a labelled
 * block, so the first absent id jumps to the error path, which turns that id into its resource
 * name and throws. The instance holds only the references taken at bind time and never queries the
 * tree again.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.CustomSearchView;
import com.cyratix.fishing.widget.load.DefLoadingView;

// ViewBinding class for fragment_campny_search_staff_select.xml
public final class FragmentCampnySearchStaffSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to LinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView customBtn;

  public final ExpandableListView expandListView2;

  public final ImageView ivSelected;

  public final LinearLayout llSelected;

  public final LinearLayout llSubmit;

  public final DefLoadingView mLoadingView;

  public final RecyclerView rcSelected;

  public final CustomSearchView searchView;

  public final TextView tvNumber;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, and no argument is
   * null.
   */
  private FragmentCampnySearchStaffSelectBinding(LinearLayout rootView, TextView customBtn,
      ExpandableListView expandListView2, ImageView ivSelected, LinearLayout llSelected,
      LinearLayout llSubmit, DefLoadingView mLoadingView, RecyclerView rcSelected,
      CustomSearchView searchView, TextView tvNumber) {
    this.rootView = rootView;
    this.customBtn = customBtn;
    this.expandListView2 = expandListView2;
    this.ivSelected = ivSelected;
    this.llSelected = llSelected;
    this.llSubmit = llSubmit;
    this.mLoadingView = mLoadingView;
    this.rcSelected = rcSelected;
    this.searchView = searchView;
    this.tvNumber = tvNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampnySearchStaffSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampnySearchStaffSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_campny_search_staff_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampnySearchStaffSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides the message: if both custom_btn and tv_number are absent, the
      // exception names custom_btn.
      id = R.id.custom_btn;
      TextView customBtn = ViewBindings.findChildViewById(rootView, id);
      if (customBtn == null) {
        break missingId;
      }

      id = R.id.expand_list_view2;
      ExpandableListView expandListView2 = ViewBindings.findChildViewById(rootView, id);
      if (expandListView2 == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_selected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.m_loading_view;
      DefLoadingView mLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.rc_selected;
      RecyclerView rcSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcSelected == null) {
        break missingId;
      }

      id = R.id.search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new FragmentCampnySearchStaffSelectBinding((LinearLayout) rootView, customBtn,
          expandListView2, ivSelected, llSelected, llSubmit, mLoadingView, rcSelected, searchView,
          tvNumber);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
