/*
 * Binds the fragment_wo_property_op_info layout to thirteen child views plus its DefLoadingView
 * root. inflate inflates the layout and passes the root to bind. bind looks up each child by id in
 * a fixed order, then either builds the binding or throws, naming the first id that is absent. The
 * root is stored as both the private rootView and the public mLoadingView, so the two point at one
 * object. The class only finds the views; it sets no adapters, listeners or state on them.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.load.DefLoadingView;
import com.cyratix.fishing.widget.wo.WOApprovalCloseView;
import com.cyratix.fishing.widget.wo.WOApprovalDelayView;
import com.cyratix.fishing.widget.wo.WOCollapsableView;

public final class FragmentWoPropertyOpInfoBinding implements ViewBinding {
    /**
     * This is the same object as mLoadingView; getRoot returns it typed as DefLoadingView rather
     * than as a plain View.
     */
    @NonNull
    private final DefLoadingView rootView;

    @NonNull
    public final RecyclerView headRecycler;

    /**
     * This is not a looked-up child but the root view itself, exposed publicly under this name.
     */
    @NonNull
    public final DefLoadingView mLoadingView;

    @NonNull
    public final RecyclerView recyclerNode;

    @NonNull
    public final RecyclerView recyclerPatrol;

    @NonNull
    public final RecyclerView resultRecycler;

    @NonNull
    public final FormMultiInput txtHandleResult;

    @NonNull
    public final TextView txtOrderState;

    @NonNull
    public final WOApprovalCloseView vCloseContainer;

    @NonNull
    public final FormSubmitBtn vContainerSubmit;

    @NonNull
    public final WOApprovalDelayView vDelayContainer;

    @NonNull
    public final LinearLayout vForm;

    @NonNull
    public final WOCollapsableView vItemNodeContainer;

    @NonNull
    public final LinearLayout vItemPatrolContainer;

    @NonNull
    public final WOCollapsableView vResultContainer;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument was found.
     */
    private FragmentWoPropertyOpInfoBinding(@NonNull DefLoadingView rootView,
            @NonNull RecyclerView headRecycler, @NonNull DefLoadingView mLoadingView,
            @NonNull RecyclerView recyclerNode, @NonNull RecyclerView recyclerPatrol,
            @NonNull RecyclerView resultRecycler, @NonNull FormMultiInput txtHandleResult,
            @NonNull TextView txtOrderState, @NonNull WOApprovalCloseView vCloseContainer,
            @NonNull FormSubmitBtn vContainerSubmit, @NonNull WOApprovalDelayView vDelayContainer,
            @NonNull LinearLayout vForm, @NonNull WOCollapsableView vItemNodeContainer,
            @NonNull LinearLayout vItemPatrolContainer,
            @NonNull WOCollapsableView vResultContainer) {
        this.rootView = rootView;
        this.headRecycler = headRecycler;
        this.mLoadingView = mLoadingView;
        this.recyclerNode = recyclerNode;
        this.recyclerPatrol = recyclerPatrol;
        this.resultRecycler = resultRecycler;
        this.txtHandleResult = txtHandleResult;
        this.txtOrderState = txtOrderState;
        this.vCloseContainer = vCloseContainer;
        this.vContainerSubmit = vContainerSubmit;
        this.vDelayContainer = vDelayContainer;
        this.vForm = vForm;
        this.vItemNodeContainer = vItemNodeContainer;
        this.vItemPatrolContainer = vItemPatrolContainer;
        this.vResultContainer = vResultContainer;
    }

    @Override
    @NonNull
    public DefLoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWoPropertyOpInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload delegates with a null parent, so the root's layout_ attributes are not
        // applied, because the inflater has no parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWoPropertyOpInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. If attachToParent is true, parent must not be
        // null, or addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_wo_property_op_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWoPropertyOpInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // id is overwritten before each lookup. When a break exits the block, id holds exactly the
        // id whose lookup returned null.
        missingId: {
            id = R.id.head_recycler;
            RecyclerView headRecycler = ViewBindings.findChildViewById(rootView, id);
            if (headRecycler == null) {
                break missingId;
            }

            // This cast comes after the first lookup. A missing head_recycler is therefore
            // reported before a root that is not a DefLoadingView can throw ClassCastException. No
            // lookup is needed here because the loading view is the root.
            DefLoadingView mLoadingView = (DefLoadingView) rootView;

            id = R.id.recycler_node;
            RecyclerView recyclerNode = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNode == null) {
                break missingId;
            }

            id = R.id.recycler_patrol;
            RecyclerView recyclerPatrol = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPatrol == null) {
                break missingId;
            }

            id = R.id.result_recycler;
            RecyclerView resultRecycler = ViewBindings.findChildViewById(rootView, id);
            if (resultRecycler == null) {
                break missingId;
            }

            id = R.id.txt_handle_result;
            FormMultiInput txtHandleResult = ViewBindings.findChildViewById(rootView, id);
            if (txtHandleResult == null) {
                break missingId;
            }

            id = R.id.txt_order_state;
            TextView txtOrderState = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderState == null) {
                break missingId;
            }

            id = R.id.v_close_container;
            WOApprovalCloseView vCloseContainer = ViewBindings.findChildViewById(rootView, id);
            if (vCloseContainer == null) {
                break missingId;
            }

            id = R.id.v_container_submit;
            FormSubmitBtn vContainerSubmit = ViewBindings.findChildViewById(rootView, id);
            if (vContainerSubmit == null) {
                break missingId;
            }

            id = R.id.v_delay_container;
            WOApprovalDelayView vDelayContainer = ViewBindings.findChildViewById(rootView, id);
            if (vDelayContainer == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so a view with this id that is not a
            // LinearLayout fails only at this assignment, with a ClassCastException rather than
            // the missing-view error.
            id = R.id.v_form;
            LinearLayout vForm = ViewBindings.findChildViewById(rootView, id);
            if (vForm == null) {
                break missingId;
            }

            id = R.id.v_item_node_container;
            WOCollapsableView vItemNodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (vItemNodeContainer == null) {
                break missingId;
            }

            id = R.id.v_item_patrol_container;
            LinearLayout vItemPatrolContainer = ViewBindings.findChildViewById(rootView, id);
            if (vItemPatrolContainer == null) {
                break missingId;
            }

            id = R.id.v_result_container;
            WOCollapsableView vResultContainer = ViewBindings.findChildViewById(rootView, id);
            if (vResultContainer == null) {
                break missingId;
            }

            // mLoadingView is passed twice, once as rootView and once as the mLoadingView field.
            return new FragmentWoPropertyOpInfoBinding(mLoadingView, headRecycler,
                    mLoadingView, recyclerNode, recyclerPatrol, resultRecycler,
                    txtHandleResult, txtOrderState, vCloseContainer, vContainerSubmit,
                    vDelayContainer, vForm, vItemNodeContainer, vItemPatrolContainer,
                    vResultContainer);
        }
        // Example: if v_delay_container is absent, the eight lookups before it succeed and id
        // equals R.id.v_delay_container at the break. The message then names that resource, and
        // the four lookups after it are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
