/*
 * Binds the menu-custom layout, whose DefLoadingView root holds two RecyclerViews and two
 * TextViews. inflate creates the layout and passes its root to bind. bind resolves each child by
 * id and throws NullPointerException naming the first absent one; otherwise it builds the
 * instance, with the root filling both rootView and mLoadingView.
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

public final class FragmentMenuCustomBinding implements ViewBinding {
  @NonNull
  private final DefLoadingView rootView;

  @NonNull
  public final RecyclerView allRecycler;

  /**
   * Same object as rootView, taken from the root in bind rather than looked up by id.
   */
  @NonNull
  public final DefLoadingView mLoadingView;

  @NonNull
  public final RecyclerView selfRecycler;

  @NonNull
  public final TextView txtInfo1;

  @NonNull
  public final TextView txtInfo2;

  private FragmentMenuCustomBinding(@NonNull DefLoadingView rootView,
      @NonNull RecyclerView allRecycler, @NonNull DefLoadingView mLoadingView,
      @NonNull RecyclerView selfRecycler, @NonNull TextView txtInfo1, @NonNull TextView txtInfo2) {
    this.rootView = rootView;
    this.allRecycler = allRecycler;
    this.mLoadingView = mLoadingView;
    this.selfRecycler = selfRecycler;
    this.txtInfo1 = txtInfo1;
    this.txtInfo2 = txtInfo2;
  }

  @Override
  @NonNull
  public DefLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_menu_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only all_recycler is checked before the root is cast. A missing all_recycler gives the id
    // message, while a wrong root type with that recycler present throws ClassCastException at the
    // cast below.
    missingId: {
      id = R.id.all_recycler;
      RecyclerView allRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allRecycler == null) {
        break missingId;
      }

      // No id lookup here, so this step never breaks out; it depends on the root itself being a
      // DefLoadingView.
      DefLoadingView mLoadingView = (DefLoadingView) rootView;

      id = R.id.self_recycler;
      RecyclerView selfRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selfRecycler == null) {
        break missingId;
      }

      // If self_recycler is present but txt_info1 and txt_info2 are both absent, id is left on
      // txt_info1 and only that is named.
      id = R.id.txt_info1;
      TextView txtInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = R.id.txt_info2;
      TextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      return new FragmentMenuCustomBinding((DefLoadingView) rootView, allRecycler, mLoadingView,
          selfRecycler, txtInfo1, txtInfo2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
