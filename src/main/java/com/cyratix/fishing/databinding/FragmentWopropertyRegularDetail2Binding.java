/*
 * Binds the layout fragment_woproperty_regular_detail_2 to thirteen TextViews under a LinearLayout
 * root: one s4Title view plus six title views and six content views numbered 01 to 06 in parallel.
 * Inflation and binding share bind, which resolves all thirteen ids in sequence. It constructs the
 * holder only after every one is found, so callers can set text on any field without null checks.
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

public final class FragmentWopropertyRegularDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView s4Content01;

  @NonNull
  public final TextView s4Content02;

  @NonNull
  public final TextView s4Content03;

  @NonNull
  public final TextView s4Content04;

  @NonNull
  public final TextView s4Content05;

  @NonNull
  public final TextView s4Content06;

  @NonNull
  public final TextView s4Title;

  @NonNull
  public final TextView s4Title01;

  @NonNull
  public final TextView s4Title02;

  @NonNull
  public final TextView s4Title03;

  @NonNull
  public final TextView s4Title04;

  @NonNull
  public final TextView s4Title05;

  @NonNull
  public final TextView s4Title06;

  /**
   * Private and filled only by bind. All thirteen parameters are TextView, so a reordered argument
   * compiles silently, and the call in bind must keep the same order as this list.
   */
  private FragmentWopropertyRegularDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView s4Content01, @NonNull TextView s4Content02, @NonNull TextView s4Content03,
      @NonNull TextView s4Content04, @NonNull TextView s4Content05, @NonNull TextView s4Content06,
      @NonNull TextView s4Title, @NonNull TextView s4Title01, @NonNull TextView s4Title02,
      @NonNull TextView s4Title03, @NonNull TextView s4Title04, @NonNull TextView s4Title05,
      @NonNull TextView s4Title06) {
    this.rootView = rootView;
    this.s4Content01 = s4Content01;
    this.s4Content02 = s4Content02;
    this.s4Content03 = s4Content03;
    this.s4Content04 = s4Content04;
    this.s4Content05 = s4Content05;
    this.s4Content06 = s4Content06;
    this.s4Title = s4Title;
    this.s4Title01 = s4Title01;
    this.s4Title02 = s4Title02;
    this.s4Title03 = s4Title03;
    this.s4Title04 = s4Title04;
    this.s4Title05 = s4Title05;
    this.s4Title06 = s4Title06;
  }

  /**
   * Returns the same root view given to bind, typed as LinearLayout because bind casts it before
   * construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWopropertyRegularDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWopropertyRegularDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflater a container from which to build layout
    // parameters. The actual add happens below and only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_woproperty_regular_detail_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWopropertyRegularDetail2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the exception; the
    // success path returns from inside, so that code runs only on failure.
    missingId: {
      // All six content views are checked before any title, so which id a failure reports follows
      // this sequence, not the numbering that content and title views share.
      id = R.id.s4_content_01;
      TextView s4Content01 = ViewBindings.findChildViewById(rootView, id);
      if (s4Content01 == null) {
        break missingId;
      }

      id = R.id.s4_content_02;
      TextView s4Content02 = ViewBindings.findChildViewById(rootView, id);
      if (s4Content02 == null) {
        break missingId;
      }

      id = R.id.s4_content_03;
      TextView s4Content03 = ViewBindings.findChildViewById(rootView, id);
      if (s4Content03 == null) {
        break missingId;
      }

      id = R.id.s4_content_04;
      TextView s4Content04 = ViewBindings.findChildViewById(rootView, id);
      if (s4Content04 == null) {
        break missingId;
      }

      id = R.id.s4_content_05;
      TextView s4Content05 = ViewBindings.findChildViewById(rootView, id);
      if (s4Content05 == null) {
        break missingId;
      }

      id = R.id.s4_content_06;
      TextView s4Content06 = ViewBindings.findChildViewById(rootView, id);
      if (s4Content06 == null) {
        break missingId;
      }

      id = R.id.s4_title;
      TextView s4Title = ViewBindings.findChildViewById(rootView, id);
      if (s4Title == null) {
        break missingId;
      }

      id = R.id.s4_title_01;
      TextView s4Title01 = ViewBindings.findChildViewById(rootView, id);
      if (s4Title01 == null) {
        break missingId;
      }

      id = R.id.s4_title_02;
      TextView s4Title02 = ViewBindings.findChildViewById(rootView, id);
      if (s4Title02 == null) {
        break missingId;
      }

      // Example: if s4_title_03 is absent, the six content views, s4_title, s4_title_01 and
      // s4_title_02 have already been found. The exception names s4_title_03, and the last three
      // titles go unchecked.
      id = R.id.s4_title_03;
      TextView s4Title03 = ViewBindings.findChildViewById(rootView, id);
      if (s4Title03 == null) {
        break missingId;
      }

      id = R.id.s4_title_04;
      TextView s4Title04 = ViewBindings.findChildViewById(rootView, id);
      if (s4Title04 == null) {
        break missingId;
      }

      id = R.id.s4_title_05;
      TextView s4Title05 = ViewBindings.findChildViewById(rootView, id);
      if (s4Title05 == null) {
        break missingId;
      }

      id = R.id.s4_title_06;
      TextView s4Title06 = ViewBindings.findChildViewById(rootView, id);
      if (s4Title06 == null) {
        break missingId;
      }

      return new FragmentWopropertyRegularDetail2Binding((LinearLayout) rootView, s4Content01,
          s4Content02, s4Content03, s4Content04, s4Content05, s4Content06, s4Title, s4Title01,
          s4Title02, s4Title03, s4Title04, s4Title05, s4Title06);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing lookups surface as a NullPointerException carrying the resource name, not as a null
    // field. A layout edit that drops or renames one of these ids therefore fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
