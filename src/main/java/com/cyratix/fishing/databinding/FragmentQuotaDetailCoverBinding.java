/*
 * Binds the quota detail cover layout to typed fields: a reuse-rate CardView, three value
 * TextViews and three subtitle TextViews numbered 1 to 3, a RecyclerView, a title TextView, and
 * the comparison and quality widgets. inflate creates the tree and passes it to bind, which
 * resolves twelve fields. Eleven come from id lookups in field order, and mLoadingView is the
 * DefLoadingView root itself. The first failed lookup ends bind with a NullPointerException
 * carrying that id's resource name; otherwise the private constructor stores every view in a final
 * field.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.biz.CustomCompareCardView;
import com.cyratix.fishing.widget.biz.CustomQuotaQualityView;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentQuotaDetailCoverBinding implements ViewBinding {
    @NonNull
    private final DefLoadingView rootView;

    @NonNull
    public final CardView cdReuseRatePrivate;

    @NonNull
    public final TextView customCardReuseValue1;

    @NonNull
    public final TextView customCardReuseValue2;

    @NonNull
    public final TextView customCardReuseValue3;

    @NonNull
    public final TextView customCardSubTitle1;

    @NonNull
    public final TextView customCardSubTitle2;

    @NonNull
    public final TextView customCardSubTitle3;

    /**
     * Refers to the root view rather than a child, so it is the same object that getRoot()
     * returns.
     */
    @NonNull
    public final DefLoadingView mLoadingView;

    @NonNull
    public final RecyclerView recyclerChild;

    @NonNull
    public final TextView txtDetailTitle;

    @NonNull
    public final CustomCompareCardView vCompareContainer;

    @NonNull
    public final CustomQuotaQualityView vQuality;

    /**
     * Takes twelve view arguments plus the root. The order must match the call at the end of bind,
     * because several arguments share the TextView type and a swap would still compile.
     */
    private FragmentQuotaDetailCoverBinding(@NonNull DefLoadingView rootView,
            @NonNull CardView cdReuseRatePrivate, @NonNull TextView customCardReuseValue1,
            @NonNull TextView customCardReuseValue2, @NonNull TextView customCardReuseValue3,
            @NonNull TextView customCardSubTitle1, @NonNull TextView customCardSubTitle2,
            @NonNull TextView customCardSubTitle3, @NonNull DefLoadingView mLoadingView,
            @NonNull RecyclerView recyclerChild, @NonNull TextView txtDetailTitle,
            @NonNull CustomCompareCardView vCompareContainer,
            @NonNull CustomQuotaQualityView vQuality) {
        this.rootView = rootView;
        this.cdReuseRatePrivate = cdReuseRatePrivate;
        this.customCardReuseValue1 = customCardReuseValue1;
        this.customCardReuseValue2 = customCardReuseValue2;
        this.customCardReuseValue3 = customCardReuseValue3;
        this.customCardSubTitle1 = customCardSubTitle1;
        this.customCardSubTitle2 = customCardSubTitle2;
        this.customCardSubTitle3 = customCardSubTitle3;
        this.mLoadingView = mLoadingView;
        this.recyclerChild = recyclerChild;
        this.txtDetailTitle = txtDetailTitle;
        this.vCompareContainer = vCompareContainer;
        this.vQuality = vQuality;
    }

    @Override
    @NonNull
    public DefLoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuotaDetailCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuotaDetailCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; attaching happens only through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_quota_detail_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuotaDetailCoverBinding bind(@NonNull View rootView) {
        // Keeps the id of the first missing view for the error below.
        int id;
        // Lookups follow field order, so the reported id is the earliest missing one. For example,
        // if both custom_card_reuse_value2 and v_quality are absent, value2 is checked first, id
        // becomes R.id.custom_card_reuse_value2, and the remaining lookups are skipped.
        missingId: {
            CardView cdReuseRatePrivate = ViewBindings.findChildViewById(rootView, R.id.cd_reuse_rate_private);
            if (cdReuseRatePrivate == null) {
                id = R.id.cd_reuse_rate_private;
                break missingId;
            }

            // The three numbered value views are looked up separately; the numbers 1 to 3 are only
            // part of each id and imply no array or index.
            TextView customCardReuseValue1 = ViewBindings.findChildViewById(rootView, R.id.custom_card_reuse_value1);
            if (customCardReuseValue1 == null) {
                id = R.id.custom_card_reuse_value1;
                break missingId;
            }

            TextView customCardReuseValue2 = ViewBindings.findChildViewById(rootView, R.id.custom_card_reuse_value2);
            if (customCardReuseValue2 == null) {
                id = R.id.custom_card_reuse_value2;
                break missingId;
            }

            TextView customCardReuseValue3 = ViewBindings.findChildViewById(rootView, R.id.custom_card_reuse_value3);
            if (customCardReuseValue3 == null) {
                id = R.id.custom_card_reuse_value3;
                break missingId;
            }

            TextView customCardSubTitle1 = ViewBindings.findChildViewById(rootView, R.id.custom_card_sub_title1);
            if (customCardSubTitle1 == null) {
                id = R.id.custom_card_sub_title1;
                break missingId;
            }

            TextView customCardSubTitle2 = ViewBindings.findChildViewById(rootView, R.id.custom_card_sub_title2);
            if (customCardSubTitle2 == null) {
                id = R.id.custom_card_sub_title2;
                break missingId;
            }

            TextView customCardSubTitle3 = ViewBindings.findChildViewById(rootView, R.id.custom_card_sub_title3);
            if (customCardSubTitle3 == null) {
                id = R.id.custom_card_sub_title3;
                break missingId;
            }

            // Uses the root directly, so this step cannot report a missing view and needs no id
            // check, though the cast does need a DefLoadingView root.
            DefLoadingView mLoadingView = (DefLoadingView) rootView;

            // Unlike the other ids, recyclerChild is in camel case, and that exact name must exist
            // in the layout for this lookup to succeed.
            RecyclerView recyclerChild = ViewBindings.findChildViewById(rootView, R.id.recyclerChild);
            if (recyclerChild == null) {
                id = R.id.recyclerChild;
                break missingId;
            }

            TextView txtDetailTitle = ViewBindings.findChildViewById(rootView, R.id.txt_detail_title);
            if (txtDetailTitle == null) {
                id = R.id.txt_detail_title;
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

            // This cast and the one for mLoadingView yield the same object, held in both rootView
            // and mLoadingView.
            return new FragmentQuotaDetailCoverBinding((DefLoadingView) rootView, cdReuseRatePrivate,
                    customCardReuseValue1, customCardReuseValue2, customCardReuseValue3,
                    customCardSubTitle1, customCardSubTitle2, customCardSubTitle3, mLoadingView,
                    recyclerChild, txtDetailTitle, vCompareContainer, vQuality);
        }
        // Reached only after a break, because a successful bind returns inside the block. The
        // numeric id is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
