/*
 * Binds the quota detail satisfy layout: a DefLoadingView root, a RecyclerView, and the comparison
 * and quality widgets. inflate creates the tree and passes it to bind. bind takes the root as
 * mLoadingView, looks up the other three views in order, and throws a NullPointerException naming
 * the first missing id. Its fields and lookup ids match FragmentQuotaDetailSeizeBinding; only the
 * inflated layout differs.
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

public final class FragmentQuotaDetailSatisfyBinding implements ViewBinding {
    @NonNull
    private final DefLoadingView rootView;

    /**
     * Holds the root view itself, so it equals getRoot() and is never reported missing.
     */
    @NonNull
    public final DefLoadingView mLoadingView;

    @NonNull
    public final RecyclerView recyclerChild;

    @NonNull
    public final CustomCompareCardView vCompareContainer;

    @NonNull
    public final CustomQuotaQualityView vQuality;

    private FragmentQuotaDetailSatisfyBinding(@NonNull DefLoadingView rootView,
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
    public static FragmentQuotaDetailSatisfyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuotaDetailSatisfyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only fragment_quota_detail_satisfy is inflated here, so the ids looked up in bind must
        // exist in it. Attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_quota_detail_satisfy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuotaDetailSatisfyBinding bind(@NonNull View rootView) {
        // Keeps the id of the first missing view for the error below.
        int id;
        missingId: {
            // Runs before any lookup, so a root that is not a DefLoadingView throws
            // ClassCastException before any missing view can be reported.
            DefLoadingView mLoadingView = (DefLoadingView) rootView;

            // For example, if recyclerChild exists but v_compare_container does not, id becomes
            // R.id.v_compare_container and v_quality is never looked up.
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

            return new FragmentQuotaDetailSatisfyBinding((DefLoadingView) rootView, mLoadingView,
                    recyclerChild, vCompareContainer, vQuality);
        }
        // The message carries the full resource name in package:type/entry form rather than the
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
