/*
 * Wraps the knowledge-list layout's views in one object so callers use typed fields instead of id
 * lookups. Both inflate overloads create the layout and pass its root to bind. bind resolves each
 * required child by id and throws NullPointerException naming the first absent one; otherwise it
 * builds the instance, and the included refresh section gets its own nested binding.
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

public final class FragmentKnowledgeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout btnProjectSelect;

  /**
   * A nested binding, so the included layout's views are reached through this field's own fields
   * rather than through a plain View.
   */
  @NonNull
  public final IncludeRefreshRecyclerviewBinding includeRefreshRecycler;

  @NonNull
  public final TextView txtSelectProject;

  private FragmentKnowledgeListBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout btnProjectSelect,
      @NonNull IncludeRefreshRecyclerviewBinding includeRefreshRecycler,
      @NonNull TextView txtSelectProject) {
    this.rootView = rootView;
    this.btnProjectSelect = btnProjectSelect;
    this.includeRefreshRecycler = includeRefreshRecycler;
    this.txtSelectProject = txtSelectProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root rather than parent, so bind
    // always gets the root. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_knowledge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the failed lookup. If include_refresh_recycler is absent, the message
    // names it and txt_select_project is never checked.
    missingId: {
      id = R.id.btn_project_select;
      ShadowLayout btnProjectSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectSelect == null) {
        break missingId;
      }

      id = R.id.include_refresh_recycler;
      View includeRefreshRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshRecycler == null) {
        break missingId;
      }
      IncludeRefreshRecyclerviewBinding binding_includeRefreshRecycler = IncludeRefreshRecyclerviewBinding.bind(includeRefreshRecycler);

      id = R.id.txt_select_project;
      TextView txtSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectProject == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      return new FragmentKnowledgeListBinding((LinearLayout) rootView, btnProjectSelect,
          binding_includeRefreshRecycler, txtSelectProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
