/*
 * Binds the quota detail seize layout with the same fields and lookup order as
 * FragmentQuotaDetailSatisfyBinding, but inflates fragment_quota_detail_seize. bind takes the
 * DefLoadingView root as mLoadingView, then finds the RecyclerView, the comparison widget and the
 * quality widget by id. It returns the holder only if all three are present, and otherwise throws
 * a NullPointerException with the name of the first missing id.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomCompareCardView;
import com.cyratix.fishing.widget.biz.CustomQuotaQualityView;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentQuotaDetailSeizeBinding implements ViewBinding {
    @NonNull
    private final DefLoadingView rootView;

    /**
     * The same reference as rootView; no lookup backs it.
     */
    @NonNull
    public final DefLoadingView mLoadingView;

    @NonNull
    public final RecyclerView recyclerChild;

    @NonNull
    public final CustomCompareCardView vCompareContainer;

    @NonNull
    public final CustomQuotaQualityView vQuality;

    /**
     * Private, so instances exist only after bind has resolved all four views.
     */
    private FragmentQuotaDetailSeizeBinding(@NonNull DefLoadingView rootView,
            @NonNull DefLoadingView mLoadingView, @NonNull RecyclerView recyclerChild,
            @NonNull CustomCompareCardView vCompareContainer,
            @NonNull CustomQuotaQualityView vQuality) {
        this.rootView = rootView;
        this.mLoadingView = mLoadingView;
        this.recyclerChild = recyclerChild;
        this.vCompareContainer = vCompareContainer;
        this.vQuality = vQuality;
    }

    @Override
    @NonNull
    public DefLoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuotaDetailSeizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuotaDetailSeizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here. The root is attached by addView below when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_quota_detail_seize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuotaDetailSeizeBinding bind(@NonNull View rootView) {
        // Keeps the id of the first missing view for the error below.
        int id;
        missingId: {
            // The cast comes first, so a root of any other type fails with ClassCastException
            // rather than the missing-view error.
            DefLoadingView mLoadingView = (DefLoadingView) rootView;

            // Searches only the root's descendants. If recyclerChild is absent, id is set to it
            // and neither widget lookup runs.
            RecyclerView recyclerChild = ViewBindings.findChildViewById(rootView, R.id.recyclerChild);
            if (recyclerChild == null) {
                id = R.id.recyclerChild;
                break missingId;
            }

            CustomCompareCardView vCompareContainer = ViewBindings.findChildViewById(rootView, R.id.v_compare_container);
            if (vCompareContainer == null) {
                id = R.id.v_compare_container;
                break missingId;
            }

            CustomQuotaQualityView vQuality = ViewBindings.findChildViewById(rootView, R.id.v_quality);
            if (vQuality == null) {
                id = R.id.v_quality;
                break missingId;
            }

            return new FragmentQuotaDetailSeizeBinding((DefLoadingView) rootView, mLoadingView,
                    recyclerChild, vCompareContainer, vQuality);
        }
        // Reached only through a break. The resource name replaces the raw integer so that the
        // message points at the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
