/*
 * Binds the fragment_wo_property_qc_info layout, whose root is a DefLoadingView, to seventeen
 * child views. These include nine FormItems, an image picker, a tag selector, a RecyclerView, a
 * submit button, a LinearLayout, a delay approval view and a collapsable container. inflate
 * creates the view tree and passes it to bind. bind looks up each child by id in a fixed order and
 * only then calls the private constructor. A missing child stops the whole bind with a
 * NullPointerException naming its resource id. The root is stored as both rootView and
 * mLoadingView.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.form.FormTagSelect;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.cyratix.fishing.widget.wo.WOApprovalDelayView;
import com.cyratix.fishing.widget.wo.WOCollapsableView;

public final class FragmentWoPropertyQcInfoBinding implements ViewBinding {
    /**
     * This is the same object as mLoadingView; getRoot returns it.
     */
    @NonNull
    private final DefLoadingView rootView;

    @NonNull
    public final FormImageSelect edPhotoPick;

    /**
     * This is the root view itself, not a lookup result, so it can never trigger the missing-view
     * error.
     */
    @NonNull
    public final DefLoadingView mLoadingView;

    @NonNull
    public final FormImageItem tResultImg;

    @NonNull
    public final FormItem tResultPeople;

    @NonNull
    public final FormItem tResultTime;

    @NonNull
    public final FormTagSelect tResultTimeout;

    @NonNull
    public final RecyclerView vCheckRecycler;

    @NonNull
    public final FormSubmitBtn vContainerHandle;

    @NonNull
    public final FormItem vCreateTime;

    @NonNull
    public final WOApprovalDelayView vDelayContainer;

    @NonNull
    public final FormItem vEndTime;

    /**
     * This is a plain LinearLayout, separate from the FormSubmitBtn vContainerHandle; bind
     * requires both.
     */
    @NonNull
    public final LinearLayout vHandle;

    @NonNull
    public final FormItem vNum;

    @NonNull
    public final FormItem vPlan;

    @NonNull
    public final FormItem vProfession;

    @NonNull
    public final FormItem vProject;

    @NonNull
    public final FormItem vResponsible;

    @NonNull
    public final WOCollapsableView vResultContainer;

    /**
     * The argument order must match the call in bind. Nine parameters share the FormItem type, so
     * swapping two of them would still compile but bind the wrong views.
     */
    private FragmentWoPropertyQcInfoBinding(@NonNull DefLoadingView rootView,
            @NonNull FormImageSelect edPhotoPick, @NonNull DefLoadingView mLoadingView,
            @NonNull FormImageItem tResultImg, @NonNull FormItem tResultPeople,
            @NonNull FormItem tResultTime, @NonNull FormTagSelect tResultTimeout,
            @NonNull RecyclerView vCheckRecycler, @NonNull FormSubmitBtn vContainerHandle,
            @NonNull FormItem vCreateTime, @NonNull WOApprovalDelayView vDelayContainer,
            @NonNull FormItem vEndTime, @NonNull LinearLayout vHandle, @NonNull FormItem vNum,
            @NonNull FormItem vPlan, @NonNull FormItem vProfession, @NonNull FormItem vProject,
            @NonNull FormItem vResponsible, @NonNull WOCollapsableView vResultContainer) {
        this.rootView = rootView;
        this.edPhotoPick = edPhotoPick;
        this.mLoadingView = mLoadingView;
        this.tResultImg = tResultImg;
        this.tResultPeople = tResultPeople;
        this.tResultTime = tResultTime;
        this.tResultTimeout = tResultTimeout;
        this.vCheckRecycler = vCheckRecycler;
        this.vContainerHandle = vContainerHandle;
        this.vCreateTime = vCreateTime;
        this.vDelayContainer = vDelayContainer;
        this.vEndTime = vEndTime;
        this.vHandle = vHandle;
        this.vNum = vNum;
        this.vPlan = vPlan;
        this.vProfession = vProfession;
        this.vProject = vProject;
        this.vResponsible = vResponsible;
        this.vResultContainer = vResultContainer;
    }

    @Override
    @NonNull
    public DefLoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWoPropertyQcInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload delegates with a null parent, so the root's layout_ attributes are not
        // applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWoPropertyQcInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens below. attachToParent true
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_wo_property_qc_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWoPropertyQcInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // id is set before every lookup, so when a break leaves the block, id names the child that
        // came back null.
        missingId: {
            id = R.id.ed_photo_pick;
            FormImageSelect edPhotoPick = ViewBindings.findChildViewById(rootView, id);
            if (edPhotoPick == null) {
                break missingId;
            }

            // The cast comes after the first lookup. A missing ed_photo_pick is reported before a
            // root of another type can throw ClassCastException.
            DefLoadingView mLoadingView = (DefLoadingView) rootView;

            id = R.id.t_result_img;
            FormImageItem tResultImg = ViewBindings.findChildViewById(rootView, id);
            if (tResultImg == null) {
                break missingId;
            }

            id = R.id.t_result_people;
            FormItem tResultPeople = ViewBindings.findChildViewById(rootView, id);
            if (tResultPeople == null) {
                break missingId;
            }

            id = R.id.t_result_time;
            FormItem tResultTime = ViewBindings.findChildViewById(rootView, id);
            if (tResultTime == null) {
                break missingId;
            }

            id = R.id.t_result_timeout;
            FormTagSelect tResultTimeout = ViewBindings.findChildViewById(rootView, id);
            if (tResultTimeout == null) {
                break missingId;
            }

            id = R.id.v_check_recycler;
            RecyclerView vCheckRecycler = ViewBindings.findChildViewById(rootView, id);
            if (vCheckRecycler == null) {
                break missingId;
            }

            id = R.id.v_container_handle;
            FormSubmitBtn vContainerHandle = ViewBindings.findChildViewById(rootView, id);
            if (vContainerHandle == null) {
                break missingId;
            }

            id = R.id.v_create_time;
            FormItem vCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (vCreateTime == null) {
                break missingId;
            }

            // Example: if v_delay_container is absent, the eight lookups before it pass and id is
            // R.id.v_delay_container at the break. The eight lookups after it are skipped.
            id = R.id.v_delay_container;
            WOApprovalDelayView vDelayContainer = ViewBindings.findChildViewById(rootView, id);
            if (vDelayContainer == null) {
                break missingId;
            }

            id = R.id.v_end_time;
            FormItem vEndTime = ViewBindings.findChildViewById(rootView, id);
            if (vEndTime == null) {
                break missingId;
            }

            id = R.id.v_handle;
            LinearLayout vHandle = ViewBindings.findChildViewById(rootView, id);
            if (vHandle == null) {
                break missingId;
            }

            id = R.id.v_num;
            FormItem vNum = ViewBindings.findChildViewById(rootView, id);
            if (vNum == null) {
                break missingId;
            }

            id = R.id.v_plan;
            FormItem vPlan = ViewBindings.findChildViewById(rootView, id);
            if (vPlan == null) {
                break missingId;
            }

            id = R.id.v_profession;
            FormItem vProfession = ViewBindings.findChildViewById(rootView, id);
            if (vProfession == null) {
                break missingId;
            }

            id = R.id.v_project;
            FormItem vProject = ViewBindings.findChildViewById(rootView, id);
            if (vProject == null) {
                break missingId;
            }

            id = R.id.v_responsible;
            FormItem vResponsible = ViewBindings.findChildViewById(rootView, id);
            if (vResponsible == null) {
                break missingId;
            }

            id = R.id.v_result_container;
            WOCollapsableView vResultContainer = ViewBindings.findChildViewById(rootView, id);
            if (vResultContainer == null) {
                break missingId;
            }

            // This is reached only after all seventeen lookups succeed; the root fills both
            // rootView and mLoadingView.
            return new FragmentWoPropertyQcInfoBinding(mLoadingView, edPhotoPick,
                    mLoadingView, tResultImg, tResultPeople, tResultTime,
                    tResultTimeout, vCheckRecycler, vContainerHandle, vCreateTime, vDelayContainer,
                    vEndTime, vHandle, vNum, vPlan, vProfession, vProject, vResponsible,
                    vResultContainer);
        }
        // getResourceName returns the package-qualified name in the form package:id/name, which
        // identifies the failing view in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
