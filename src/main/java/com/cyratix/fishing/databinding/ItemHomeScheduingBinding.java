/*
 * Wraps one inflated item_home_scheduing layout and holds direct references to its views, so
 * callers read fields instead of searching the view tree. Either inflate overload builds the
 * hierarchy and hands its root to bind. bind looks up each required child by ID, stops at the
 * first one it cannot find, and otherwise passes every view to the private constructor. All
 * references are final and set once, so an instance always points at the same views it was built
 * from.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

/**
 * Exposes the item's views as public final fields. Instances come only from bind, called directly
 * or through inflate, so every field is filled from a tree that passed all lookups.
 */
public final class ItemHomeScheduingBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the very same object as llItem, because bind
     * casts the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bgDecorate;

    @NonNull
    public final FrameLayout btnLeft;

    @NonNull
    public final FrameLayout btnMiddle;

    @NonNull
    public final FrameLayout btnRight;

    /**
     * Typed as CheckBox, so the view found under this ID must be assignable to that type when bind
     * stores it.
     */
    @NonNull
    public final CheckBox cb;

    @NonNull
    public final FrameLayout flState;

    @NonNull
    public final FrameLayout flState2;

    @NonNull
    public final FrameLayout flState3;

    @NonNull
    public final LinearLayout llContent1;

    @NonNull
    public final LinearLayout llContent2;

    @NonNull
    public final LinearLayout llContent3;

    /**
     * Not a child of the root but the root itself, cast to LinearLayout in bind rather than looked
     * up by ID.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView txtContent;

    /**
     * Declared as a plain View, so only View methods such as visibility and background are
     * available without a cast.
     */
    @NonNull
    public final View txtDivider;

    @NonNull
    public final TextView txtExpected;

    @NonNull
    public final TextView txtGuidance;

    @NonNull
    public final TextView txtHandlerName;

    @NonNull
    public final TextView txtHandlerPos;

    @NonNull
    public final TextView txtHandlerUser;

    @NonNull
    public final TextView txtNumber;

    @NonNull
    public final TextView txtState;

    @NonNull
    public final TextView txtState2;

    @NonNull
    public final TextView txtState3;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final LinearLayout txtUserContainer;

    @NonNull
    public final LinearLayout vActionContainer;

    /**
     * Reached only from bind, which has already null-checked each argument; the references are
     * stored as given.
     */
    private ItemHomeScheduingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgDecorate,
            @NonNull FrameLayout btnLeft, @NonNull FrameLayout btnMiddle, @NonNull FrameLayout btnRight,
            @NonNull CheckBox cb, @NonNull FrameLayout flState, @NonNull FrameLayout flState2,
            @NonNull FrameLayout flState3, @NonNull LinearLayout llContent1, @NonNull LinearLayout llContent2,
            @NonNull LinearLayout llContent3, @NonNull LinearLayout llItem, @NonNull TextView tvRight,
            @NonNull TextView txtContent, @NonNull View txtDivider, @NonNull TextView txtExpected,
            @NonNull TextView txtGuidance, @NonNull TextView txtHandlerName, @NonNull TextView txtHandlerPos,
            @NonNull TextView txtHandlerUser, @NonNull TextView txtNumber, @NonNull TextView txtState,
            @NonNull TextView txtState2, @NonNull TextView txtState3, @NonNull TextView txtTitle,
            @NonNull LinearLayout txtUserContainer, @NonNull LinearLayout vActionContainer) {
        this.rootView = rootView;
        this.bgDecorate = bgDecorate;
        this.btnLeft = btnLeft;
        this.btnMiddle = btnMiddle;
        this.btnRight = btnRight;
        this.cb = cb;
        this.flState = flState;
        this.flState2 = flState2;
        this.flState3 = flState3;
        this.llContent1 = llContent1;
        this.llContent2 = llContent2;
        this.llContent3 = llContent3;
        this.llItem = llItem;
        this.tvRight = tvRight;
        this.txtContent = txtContent;
        this.txtDivider = txtDivider;
        this.txtExpected = txtExpected;
        this.txtGuidance = txtGuidance;
        this.txtHandlerName = txtHandlerName;
        this.txtHandlerPos = txtHandlerPos;
        this.txtHandlerUser = txtHandlerUser;
        this.txtNumber = txtNumber;
        this.txtState = txtState;
        this.txtState2 = txtState2;
        this.txtState3 = txtState3;
        this.txtTitle = txtTitle;
        this.txtUserContainer = txtUserContainer;
        this.vActionContainer = vActionContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeScheduingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeScheduingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching is requested. The parent then only supplies matching
        // layout parameters, and the returned root is the inflated item rather than the parent;
        // the actual adding happens below.
        View root = inflater.inflate(R.layout.item_home_scheduing, parent, false);
        if (attachToParent) {
            // Appends the item at the end of the parent's children, using the layout parameters
            // produced during inflation.
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout missing any required ID fails here with the
        // exception bind throws.
        return bind(root);
    }

    @NonNull
    public static ItemHomeScheduingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break leaves the labeled block early, skipping the return and falling through to the
        // error code below; reaching the return means every lookup succeeded.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the ID that
            // could not be found. For example, if btnMiddle is absent, id equals R.id.btnMiddle
            // when its break runs, and the lookups after it are never attempted.
            id = R.id.bg_decorate;
            LinearLayout bgDecorate = ViewBindings.findChildViewById(rootView, id);
            if (bgDecorate == null) {
                break missingId;
            }

            id = R.id.btnLeft;
            FrameLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btnMiddle;
            FrameLayout btnMiddle = ViewBindings.findChildViewById(rootView, id);
            if (btnMiddle == null) {
                break missingId;
            }

            id = R.id.btnRight;
            FrameLayout btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.cb;
            CheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.fl_state;
            FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
            if (flState == null) {
                break missingId;
            }

            id = R.id.fl_state2;
            FrameLayout flState2 = ViewBindings.findChildViewById(rootView, id);
            if (flState2 == null) {
                break missingId;
            }

            id = R.id.fl_state3;
            FrameLayout flState3 = ViewBindings.findChildViewById(rootView, id);
            if (flState3 == null) {
                break missingId;
            }

            id = R.id.ll_content1;
            LinearLayout llContent1 = ViewBindings.findChildViewById(rootView, id);
            if (llContent1 == null) {
                break missingId;
            }

            id = R.id.ll_content2;
            LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
            if (llContent2 == null) {
                break missingId;
            }

            id = R.id.ll_content3;
            LinearLayout llContent3 = ViewBindings.findChildViewById(rootView, id);
            if (llContent3 == null) {
                break missingId;
            }

            // The root itself serves as llItem, so there is no null check; a root that is not a
            // LinearLayout fails here with a ClassCastException.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txt_divider;
            View txtDivider = ViewBindings.findChildViewById(rootView, id);
            if (txtDivider == null) {
                break missingId;
            }

            id = R.id.txt_expected;
            TextView txtExpected = ViewBindings.findChildViewById(rootView, id);
            if (txtExpected == null) {
                break missingId;
            }

            id = R.id.txt_guidance;
            TextView txtGuidance = ViewBindings.findChildViewById(rootView, id);
            if (txtGuidance == null) {
                break missingId;
            }

            id = R.id.txt_handler_name;
            TextView txtHandlerName = ViewBindings.findChildViewById(rootView, id);
            if (txtHandlerName == null) {
                break missingId;
            }

            id = R.id.txt_handler_pos;
            TextView txtHandlerPos = ViewBindings.findChildViewById(rootView, id);
            if (txtHandlerPos == null) {
                break missingId;
            }

            id = R.id.txt_handler_user;
            TextView txtHandlerUser = ViewBindings.findChildViewById(rootView, id);
            if (txtHandlerUser == null) {
                break missingId;
            }

            id = R.id.txt_number;
            TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtNumber == null) {
                break missingId;
            }

            id = R.id.txt_state;
            TextView txtState = ViewBindings.findChildViewById(rootView, id);
            if (txtState == null) {
                break missingId;
            }

            id = R.id.txt_state2;
            TextView txtState2 = ViewBindings.findChildViewById(rootView, id);
            if (txtState2 == null) {
                break missingId;
            }

            id = R.id.txt_state3;
            TextView txtState3 = ViewBindings.findChildViewById(rootView, id);
            if (txtState3 == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_user_container;
            LinearLayout txtUserContainer = ViewBindings.findChildViewById(rootView, id);
            if (txtUserContainer == null) {
                break missingId;
            }

            id = R.id.v_action_container;
            LinearLayout vActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (vActionContainer == null) {
                break missingId;
            }

            // The root goes in twice, once cast as rootView and once as llItem, so getRoot() and
            // llItem return the same object.
            return new ItemHomeScheduingBinding((LinearLayout) rootView, bgDecorate, btnLeft, btnMiddle, btnRight, cb,
                    flState, flState2, flState3, llContent1, llContent2, llContent3, llItem, tvRight, txtContent,
                    txtDivider, txtExpected, txtGuidance, txtHandlerName, txtHandlerPos, txtHandlerUser, txtNumber,
                    txtState, txtState2, txtState3, txtTitle, txtUserContainer, vActionContainer);
        }
        // Turns the numeric ID left over from the failed lookup into its resource name, in
        // package:type/entry form, so the message names the missing view rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout that lacks a required view; the message ends in the entry name, for
        // instance id/txt_title when that TextView is the first one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
