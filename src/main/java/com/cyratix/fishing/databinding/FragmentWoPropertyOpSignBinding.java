/*
 * Binds the fragment_wo_property_op_sign layout, whose root is a NestedScrollView, to its two
 * RecyclerViews. inflate builds the view tree and calls bind, which finds both lists by id. bind
 * then builds the binding or throws, naming the first list that is absent.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class FragmentWoPropertyOpSignBinding implements ViewBinding {
    /**
     * This field is typed as NestedScrollView, so callers of getRoot get the scroll container
     * without casting.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView recyclerPosition;

    @NonNull
    public final RecyclerView recyclerSign;

    private FragmentWoPropertyOpSignBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView recyclerPosition, @NonNull RecyclerView recyclerSign) {
        this.rootView = rootView;
        this.recyclerPosition = recyclerPosition;
        this.recyclerSign = recyclerSign;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWoPropertyOpSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWoPropertyOpSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. With attachToParent true, a null parent fails
        // at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_wo_property_op_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWoPropertyOpSignBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // If recycler_position is missing, id still equals R.id.recycler_position when the break
        // happens. recycler_sign is then never looked up, and the message names the first list.
        missingId: {
            id = R.id.recycler_position;
            RecyclerView recyclerPosition = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPosition == null) {
                break missingId;
            }

            id = R.id.recycler_sign;
            RecyclerView recyclerSign = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSign == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. So a root that is not a
            // NestedScrollView throws ClassCastException only when both lists exist.
            return new FragmentWoPropertyOpSignBinding((NestedScrollView) rootView,
                    recyclerPosition, recyclerSign);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
