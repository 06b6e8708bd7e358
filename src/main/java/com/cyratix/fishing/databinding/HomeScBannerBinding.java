/*
 * Binds the home_sc_banner layout to typed fields: twenty-four child views in an hours group, an
 * order group and four v_spec views, all under a LinearLayout root. The inflate overloads parse
 * the layout and pass the root to bind. bind resolves the IDs one after another and builds the
 * instance only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing ID. The hours and order groups share the same set of suffixes, ten IDs each, so
 * the lookup list, the fields and the constructor parameters run in parallel.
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

public final class HomeScBannerBinding implements ViewBinding {
  /**
   * Returned through getRoot; bind casts the view it is given to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHoursAll;

  @NonNull
  public final TextView txtHoursComplete;

  @NonNull
  public final TextView txtHoursNotReceived;

  @NonNull
  public final TextView txtHoursProcessing;

  @NonNull
  public final TextView txtHoursReceived;

  /**
   * This field and the other seven Schedule fields are declared as View, not TextView. Callers
   * therefore get only View methods on them, and bind accepts any view class for their IDs.
   */
  @NonNull
  public final View txtHoursScheduleComplete;

  @NonNull
  public final View txtHoursScheduleNotReceived;

  @NonNull
  public final View txtHoursScheduleProcessing;

  @NonNull
  public final View txtHoursScheduleReceived;

  @NonNull
  public final TextView txtHoursTxt;

  @NonNull
  public final TextView txtOrderAll;

  @NonNull
  public final TextView txtOrderComplete;

  @NonNull
  public final TextView txtOrderNotReceived;

  @NonNull
  public final TextView txtOrderProcessing;

  @NonNull
  public final TextView txtOrderReceived;

  @NonNull
  public final View txtOrderScheduleComplete;

  @NonNull
  public final View txtOrderScheduleNotReceived;

  @NonNull
  public final View txtOrderScheduleProcessing;

  @NonNull
  public final View txtOrderScheduleReceived;

  @NonNull
  public final TextView txtOrderTxt;

  /**
   * The four vSpec fields are also typed as plain View, and bind requires each of them to be
   * present like every other field.
   */
  @NonNull
  public final View vSpec;

  @NonNull
  public final View vSpec2;

  @NonNull
  public final View vSpec3;

  @NonNull
  public final View vSpec4;

  /**
   * Takes the root plus twenty-four views in the order bind finds them. Many neighbouring
   * parameters share a type, so swapping two arguments in the call from bind would still compile
   * but would put the views into the wrong fields.
   */
  private HomeScBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtHoursAll,
      @NonNull TextView txtHoursComplete, @NonNull TextView txtHoursNotReceived,
      @NonNull TextView txtHoursProcessing, @NonNull TextView txtHoursReceived,
      @NonNull View txtHoursScheduleComplete, @NonNull View txtHoursScheduleNotReceived,
      @NonNull View txtHoursScheduleProcessing, @NonNull View txtHoursScheduleReceived,
      @NonNull TextView txtHoursTxt, @NonNull TextView txtOrderAll,
      @NonNull TextView txtOrderComplete, @NonNull TextView txtOrderNotReceived,
      @NonNull TextView txtOrderProcessing, @NonNull TextView txtOrderReceived,
      @NonNull View txtOrderScheduleComplete, @NonNull View txtOrderScheduleNotReceived,
      @NonNull View txtOrderScheduleProcessing, @NonNull View txtOrderScheduleReceived,
      @NonNull TextView txtOrderTxt, @NonNull View vSpec, @NonNull View vSpec2,
      @NonNull View vSpec3, @NonNull View vSpec4) {
    this.rootView = rootView;
    this.txtHoursAll = txtHoursAll;
    this.txtHoursComplete = txtHoursComplete;
    this.txtHoursNotReceived = txtHoursNotReceived;
    this.txtHoursProcessing = txtHoursProcessing;
    this.txtHoursReceived = txtHoursReceived;
    this.txtHoursScheduleComplete = txtHoursScheduleComplete;
    this.txtHoursScheduleNotReceived = txtHoursScheduleNotReceived;
    this.txtHoursScheduleProcessing = txtHoursScheduleProcessing;
    this.txtHoursScheduleReceived = txtHoursScheduleReceived;
    this.txtHoursTxt = txtHoursTxt;
    this.txtOrderAll = txtOrderAll;
    this.txtOrderComplete = txtOrderComplete;
    this.txtOrderNotReceived = txtOrderNotReceived;
    this.txtOrderProcessing = txtOrderProcessing;
    this.txtOrderReceived = txtOrderReceived;
    this.txtOrderScheduleComplete = txtOrderScheduleComplete;
    this.txtOrderScheduleNotReceived = txtOrderScheduleNotReceived;
    this.txtOrderScheduleProcessing = txtOrderScheduleProcessing;
    this.txtOrderScheduleReceived = txtOrderScheduleReceived;
    this.txtOrderTxt = txtOrderTxt;
    this.vSpec = vSpec;
    this.vSpec2 = vSpec2;
    this.vSpec3 = vSpec3;
    this.vSpec4 = vSpec4;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout parameters.
    // The explicit addView then does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_sc_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps past the return to the error code below, with id set to the
    // lookup that just failed.
    missingId: {
      id = R.id.txt_hours_all;
      TextView txtHoursAll = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursAll == null) {
        break missingId;
      }

      id = R.id.txt_hours_complete;
      TextView txtHoursComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursComplete == null) {
        break missingId;
      }

      id = R.id.txt_hours_not_received;
      TextView txtHoursNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursNotReceived == null) {
        break missingId;
      }

      id = R.id.txt_hours_processing;
      TextView txtHoursProcessing = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursProcessing == null) {
        break missingId;
      }

      id = R.id.txt_hours_received;
      TextView txtHoursReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursReceived == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type of each variable decides the checked
      // cast. The schedule IDs accept any view class, while the TextView lookups throw
      // ClassCastException if the matching element is not a TextView.
      id = R.id.txt_hours_schedule_complete;
      View txtHoursScheduleComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursScheduleComplete == null) {
        break missingId;
      }

      id = R.id.txt_hours_schedule_not_received;
      View txtHoursScheduleNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursScheduleNotReceived == null) {
        break missingId;
      }

      id = R.id.txt_hours_schedule_processing;
      View txtHoursScheduleProcessing = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursScheduleProcessing == null) {
        break missingId;
      }

      id = R.id.txt_hours_schedule_received;
      View txtHoursScheduleReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursScheduleReceived == null) {
        break missingId;
      }

      id = R.id.txt_hours_txt;
      TextView txtHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursTxt == null) {
        break missingId;
      }

      // The order lookups mirror the hours lookups one for one with the same suffixes. A new view
      // in the layout is bound only if a field, a constructor parameter and a lookup are all added
      // here.
      id = R.id.txt_order_all;
      TextView txtOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAll == null) {
        break missingId;
      }

      id = R.id.txt_order_complete;
      TextView txtOrderComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderComplete == null) {
        break missingId;
      }

      id = R.id.txt_order_not_received;
      TextView txtOrderNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNotReceived == null) {
        break missingId;
      }

      id = R.id.txt_order_processing;
      TextView txtOrderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderProcessing == null) {
        break missingId;
      }

      id = R.id.txt_order_received;
      TextView txtOrderReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderReceived == null) {
        break missingId;
      }

      id = R.id.txt_order_schedule_complete;
      View txtOrderScheduleComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderScheduleComplete == null) {
        break missingId;
      }

      id = R.id.txt_order_schedule_not_received;
      View txtOrderScheduleNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderScheduleNotReceived == null) {
        break missingId;
      }

      id = R.id.txt_order_schedule_processing;
      View txtOrderScheduleProcessing = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderScheduleProcessing == null) {
        break missingId;
      }

      id = R.id.txt_order_schedule_received;
      View txtOrderScheduleReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderScheduleReceived == null) {
        break missingId;
      }

      id = R.id.txt_order_txt;
      TextView txtOrderTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTxt == null) {
        break missingId;
      }

      // The v_spec IDs come last, so they are checked only after all twenty hours and order views
      // have been found.
      id = R.id.v_spec;
      View vSpec = ViewBindings.findChildViewById(rootView, id);
      if (vSpec == null) {
        break missingId;
      }

      id = R.id.v_spec2;
      View vSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (vSpec2 == null) {
        break missingId;
      }

      id = R.id.v_spec3;
      View vSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (vSpec3 == null) {
        break missingId;
      }

      id = R.id.v_spec4;
      View vSpec4 = ViewBindings.findChildViewById(rootView, id);
      if (vSpec4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly: txtHoursTxt is the tenth view,
      // txtOrderAll the eleventh, and vSpec4 the twenty-fourth.
      return new HomeScBannerBinding((LinearLayout) rootView, txtHoursAll, txtHoursComplete,
          txtHoursNotReceived, txtHoursProcessing, txtHoursReceived, txtHoursScheduleComplete,
          txtHoursScheduleNotReceived, txtHoursScheduleProcessing, txtHoursScheduleReceived,
          txtHoursTxt, txtOrderAll, txtOrderComplete, txtOrderNotReceived, txtOrderProcessing,
          txtOrderReceived, txtOrderScheduleComplete, txtOrderScheduleNotReceived,
          txtOrderScheduleProcessing, txtOrderScheduleReceived, txtOrderTxt, vSpec, vSpec2, vSpec3,
          vSpec4);
    }
    // id names whichever lookup failed first. For example, a layout lacking only v_spec3 gets
    // through twenty-two successful lookups, and then produces a message naming that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
