/*
 * Binds one inflated item_home_wo2 layout, whose root is a FrameLayout, to fourteen view fields
 * found by ID. inflate builds the tree and passes its root to bind. bind checks each required
 * child in turn and throws at the first one absent; otherwise it hands all of them to the private
 * constructor. References are final and set once.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;

public final class ItemHomeWo2Binding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; no public field refers to the root itself.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bgDecorate;

    @NonNull
    public final FrameLayout btnLeft;

    @NonNull
    public final FrameLayout btnRight;

    @NonNull
    public final TextView txtContent;

    /**
     * txtDivider and vDivider are both plain Views, so only View methods apply to them without a
     * cast.
     */
    @NonNull
    public final View txtDivider;

    @NonNull
    public final TextView txtHandlerName;

    @NonNull
    public final TextView txtHandlerPos;

    @NonNull
    public final TextView txtState;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final LinearLayout txtUserContainer;

    @NonNull
    public final LinearLayout vActionContainer;

    @NonNull
    public final View vDivider;

    /**
     * A Space reserves room in the layout and draws nothing.
     */
    @NonNull
    public final Space vSpace;

    /**
     * Called only from bind after every lookup has succeeded; it stores each reference as given.
     */
    private ItemHomeWo2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout bgDecorate,
            @NonNull FrameLayout btnLeft, @NonNull FrameLayout btnRight, @NonNull TextView txtContent,
            @NonNull View txtDivider, @NonNull TextView txtHandlerName, @NonNull TextView txtHandlerPos,
            @NonNull TextView txtState, @NonNull TextView txtTime, @NonNull TextView txtTitle,
            @NonNull LinearLayout txtUserContainer, @NonNull LinearLayout vActionContainer, @NonNull View vDivider,
            @NonNull Space vSpace) {
        this.rootView = rootView;
        this.bgDecorate = bgDecorate;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.txtContent = txtContent;
        this.txtDivider = txtDivider;
        this.txtHandlerName = txtHandlerName;
        this.txtHandlerPos = txtHandlerPos;
        this.txtState = txtState;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
        this.txtUserContainer = txtUserContainer;
        this.vActionContainer = vActionContainer;
        this.vDivider = vDivider;
        this.vSpace = vSpace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWo2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the return value is the item's own root, while parent still
        // supplies layout parameters; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_home_wo2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWo2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break leaves this block with id naming the view that was not found; only a complete
        // run of lookups reaches the return.
        missingId: {
            // Lookups run in field order. If, say, txt_time and v_space are both absent, only
            // txt_time is reported, because the break at its check ends the search.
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

            id = R.id.btnRight;
            FrameLayout btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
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

            id = R.id.txt_state;
            TextView txtState = ViewBindings.findChildViewById(rootView, id);
            if (txtState == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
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

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_space;
            Space vSpace = ViewBindings.findChildViewById(rootView, id);
            if (vSpace == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with a ClassCastException, after all
            // child lookups have passed.
            return new ItemHomeWo2Binding((FrameLayout) rootView, bgDecorate, btnLeft, btnRight, txtContent, txtDivider,
                    txtHandlerName, txtHandlerPos, txtState, txtTime, txtTitle, txtUserContainer, vActionContainer,
                    vDivider, vSpace);
        }
        // Converts the leftover numeric id into its resource name, so the message names the
        // missing view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
