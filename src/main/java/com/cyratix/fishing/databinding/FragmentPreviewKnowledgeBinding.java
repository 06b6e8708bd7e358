/*
 * Wraps the fragment_preview_knowledge layout so that callers get its root RelativeLayout and its
 * one required child, mSuperFileView, as typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up the child and throws a
 * NullPointerException naming the missing id if it is absent; otherwise it builds the immutable
 * holder.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.wo.SuperFileView;

public final class FragmentPreviewKnowledgeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SuperFileView mSuperFileView;

    /**
     * Private, so that instances come only from bind after every required view has been found.
     */
    private FragmentPreviewKnowledgeBinding(@NonNull RelativeLayout rootView,
            @NonNull SuperFileView mSuperFileView) {
        this.rootView = rootView;
        this.mSuperFileView = mSuperFileView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets the inflater use the parent's layout
        // params without adding the view, which is added below only when asked. A true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_preview_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewKnowledgeBinding bind(@NonNull View rootView) {
        // Keeps the id of the first missing view for the error below.
        int id;
        missingId: {
            SuperFileView mSuperFileView = ViewBindings.findChildViewById(rootView, R.id.mSuperFileView);
            if (mSuperFileView == null) {
                id = R.id.mSuperFileView;
                break missingId;
            }

            return new FragmentPreviewKnowledgeBinding((RelativeLayout) rootView, mSuperFileView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
