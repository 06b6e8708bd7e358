/*
 * Binds the fragment_perform_rank layout to typed fields so callers can reach its views without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind directly on a view already inflated from that layout. bind
 * looks up each required child in a fixed order and, once all are found, passes them to the
 * private constructor, which stores them in final fields. If any child is absent, no binding is
 * built and an exception naming the first missing ID is thrown instead.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomRankDesc;
import com.cyratix.fishing.widget.biz.CustomRankPoint;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPerformRankBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desName1;

  @NonNull
  public final TextView desSection1;

  @NonNull
  public final CircleImageView descAvatar1;

  @NonNull
  public final ConstraintLayout descContainer1;

  /**
   * Holds a nested binding for the included tab layout rather than a view; bind builds it from the
   * include's root view.
   */
  @NonNull
  public final IncludeCommonTabBinding includeTab;

  @NonNull
  public final CustomRankPoint vPointGrid;

  @NonNull
  public final CustomRankPoint vPointOther;

  @NonNull
  public final CustomRankDesc vRankGrid;

  @NonNull
  public final CustomRankDesc vRankOther;

  @NonNull
  public final ConstraintLayout vSummary1;

  @NonNull
  public final ConstraintLayout vSummary2;

  @NonNull
  public final ConstraintLayout vSummary3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which passes each argument only after a
   * non-null check; the constructor itself checks nothing.
   */
  private FragmentPerformRankBinding(@NonNull LinearLayout rootView, @NonNull TextView desName1,
      @NonNull TextView desSection1, @NonNull CircleImageView descAvatar1,
      @NonNull ConstraintLayout descContainer1, @NonNull IncludeCommonTabBinding includeTab,
      @NonNull CustomRankPoint vPointGrid, @NonNull CustomRankPoint vPointOther,
      @NonNull CustomRankDesc vRankGrid, @NonNull CustomRankDesc vRankOther,
      @NonNull ConstraintLayout vSummary1, @NonNull ConstraintLayout vSummary2,
      @NonNull ConstraintLayout vSummary3, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.desName1 = desName1;
    this.desSection1 = desSection1;
    this.descAvatar1 = descAvatar1;
    this.descContainer1 = descContainer1;
    this.includeTab = includeTab;
    this.vPointGrid = vPointGrid;
    this.vPointOther = vPointOther;
    this.vRankGrid = vRankGrid;
    this.vRankOther = vRankOther;
    this.vSummary1 = vSummary1;
    this.vSummary2 = vSummary2;
    this.vSummary3 = vSummary3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent: it passes null and false, so the root is inflated without
   * parent layout params and left detached.
   */
  @NonNull
  public static FragmentPerformRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater uses it to build the root's layout params but, because
   * false is passed, does not attach the root; attachment happens only through addView. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentPerformRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_perform_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate goes through bind, so an inflated layout that lacks a required ID fails here
    // just as a direct bind would.
    return bind(root);
  }

  /**
   * Accepts any view inflated from fragment_perform_rank; ViewBindings searches the root's
   * descendants, not the root itself.
   */
  @NonNull
  public static FragmentPerformRankBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last ID tried after a break,
    // which the error message reports.
    int id;
    // Each step assigns id before searching, so breaking out leaves id equal to the first missing
    // view's ID; the return inside the block runs only when all thirteen lookups succeed.
    missingId: {
      id = R.id.des_name1;
      TextView desName1 = ViewBindings.findChildViewById(rootView, id);
      if (desName1 == null) {
        break missingId;
      }

      id = R.id.des_section1;
      TextView desSection1 = ViewBindings.findChildViewById(rootView, id);
      if (desSection1 == null) {
        break missingId;
      }

      id = R.id.desc_avatar1;
      CircleImageView descAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (descAvatar1 == null) {
        break missingId;
      }

      id = R.id.desc_container1;
      ConstraintLayout descContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (descContainer1 == null) {
        break missingId;
      }

      // The include is fetched as a plain View because its own binding class wraps it; a null here
      // breaks before that wrapping is attempted.
      id = R.id.include_tab;
      View includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }
      IncludeCommonTabBinding binding_includeTab = IncludeCommonTabBinding.bind(includeTab);

      id = R.id.v_point_grid;
      CustomRankPoint vPointGrid = ViewBindings.findChildViewById(rootView, id);
      if (vPointGrid == null) {
        break missingId;
      }

      id = R.id.v_point_other;
      CustomRankPoint vPointOther = ViewBindings.findChildViewById(rootView, id);
      if (vPointOther == null) {
        break missingId;
      }

      id = R.id.v_rank_grid;
      CustomRankDesc vRankGrid = ViewBindings.findChildViewById(rootView, id);
      if (vRankGrid == null) {
        break missingId;
      }

      id = R.id.v_rank_other;
      CustomRankDesc vRankOther = ViewBindings.findChildViewById(rootView, id);
      if (vRankOther == null) {
        break missingId;
      }

      id = R.id.v_summary1;
      ConstraintLayout vSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (vSummary1 == null) {
        break missingId;
      }

      id = R.id.v_summary2;
      ConstraintLayout vSummary2 = ViewBindings.findChildViewById(rootView, id);
      if (vSummary2 == null) {
        break missingId;
      }

      id = R.id.v_summary3;
      ConstraintLayout vSummary3 = ViewBindings.findChildViewById(rootView, id);
      if (vSummary3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPerformRankBinding((LinearLayout) rootView, desName1, desSection1,
          descAvatar1, descContainer1, binding_includeTab, vPointGrid, vPointOther, vRankGrid,
          vRankOther, vSummary1, vSummary2, vSummary3, viewPager);
    }
    // Example: if v_rank_grid is absent, id still holds R.id.v_rank_grid, and getResourceName
    // returns its full resource name ending in id/v_rank_grid; the IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, even when several are missing, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
