/*
 * Binds the quota detail layout, whose root is a DefLoadingView, to typed fields: a nested binding
 * for the small tab include, a ViewPager2, two count TextViews and a divider. inflate builds the
 * tree and hands it to bind. bind resolves the include first, then the remaining views in order,
 * and throws a NullPointerException naming the first missing id. The root is exposed twice, once
 * through getRoot() and once as mLoadingView.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentQuotaDetailBinding implements ViewBinding {
    @NonNull
    private final DefLoadingView rootView;

    @NonNull
    public final IncludeCommonTabSmallBinding includeTab;

    /**
     * The same object as rootView, so calls through either field reach the one view.
     */
    @NonNull
    public final DefLoadingView mLoadingView;

    @NonNull
    public final ViewPager2 mPager;

    @NonNull
    public final TextView txtNum;

    @NonNull
    public final TextView txtNumTotal;

    @NonNull
    public final View vDivider;

    private FragmentQuotaDetailBinding(@NonNull DefLoadingView rootView,
            @NonNull IncludeCommonTabSmallBinding includeTab,
            @NonNull DefLoadingView mLoadingView, @NonNull ViewPager2 mPager,
            @NonNull TextView txtNum, @NonNull TextView txtNumTotal, @NonNull View vDivider) {
        this.rootView = rootView;
        this.includeTab = includeTab;
        this.mLoadingView = mLoadingView;
        this.mPager = mPager;
        this.txtNum = txtNum;
        this.txtNumTotal = txtNumTotal;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public DefLoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuotaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuotaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_quota_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuotaDetailBinding bind(@NonNull View rootView) {
        // Keeps the id of the first missing view for the error below.
        int id;
        missingId: {
            View include_tab = ViewBindings.findChildViewById(rootView, R.id.include_tab);
            if (include_tab == null) {
                id = R.id.include_tab;
                break missingId;
            }
            // The nested binding is built as soon as include_tab is found, before m_pager and the
            // rest are checked, so its work happens even when a later view turns out to be
            // missing.
            IncludeCommonTabSmallBinding binding_includeTab = IncludeCommonTabSmallBinding.bind(include_tab);

            // Taken from the root itself rather than looked up, so this field can never be the
            // missing view; findChildViewById searches only below the root. The cast needs a
            // DefLoadingView root.
            DefLoadingView mLoadingView = (DefLoadingView) rootView;

            ViewPager2 mPager = ViewBindings.findChildViewById(rootView, R.id.m_pager);
            if (mPager == null) {
                id = R.id.m_pager;
                break missingId;
            }

            TextView txtNum = ViewBindings.findChildViewById(rootView, R.id.txt_num);
            if (txtNum == null) {
                id = R.id.txt_num;
                break missingId;
            }

            TextView txtNumTotal = ViewBindings.findChildViewById(rootView, R.id.txt_num_total);
            if (txtNumTotal == null) {
                id = R.id.txt_num_total;
                break missingId;
            }

            // Kept as a plain View, so a view of any type with the v_divider id satisfies this
            // lookup.
            View vDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
            if (vDivider == null) {
                id = R.id.v_divider;
                break missingId;
            }

            // Casts rootView a second time, so the root field and mLoadingView receive the same
            // reference.
            return new FragmentQuotaDetailBinding((DefLoadingView) rootView, binding_includeTab,
                    mLoadingView, mPager, txtNum, txtNumTotal, vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
