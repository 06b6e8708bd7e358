/*
 * Wraps the fragment_project_rank layout, whose FrameLayout root holds one included layout.
 * inflate builds the tree and passes it to bind. bind finds the include's root view, wraps it with
 * IncludeRankListBinding.bind and stores the nested binding, so callers reach the included views
 * through includeLayout.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class FragmentProjectRankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding for the included layout rather than a View; its own getRoot() gives the
     * view found under include_layout.
     */
    @NonNull
    public final IncludeRankListBinding includeLayout;

    private FragmentProjectRankBinding(@NonNull FrameLayout rootView,
            @NonNull IncludeRankListBinding includeLayout) {
        this.rootView = rootView;
        this.includeLayout = includeLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_project_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectRankBinding bind(@NonNull View rootView) {
        // Keeps the id of the first missing view for the error below.
        int id;
        missingId: {
            // The include tag's id is looked up among the root's descendants. If it is absent, the
            // error names include_layout rather than any view inside the include.
            View include_layout = ViewBindings.findChildViewById(rootView, R.id.include_layout);
            if (include_layout == null) {
                id = R.id.include_layout;
                break missingId;
            }
            IncludeRankListBinding binding_includeLayout = IncludeRankListBinding.bind(include_layout);

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentProjectRankBinding((FrameLayout) rootView, binding_includeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
