/*
 * Binds the fragment_wo_property_dj_info layout to typed view fields. inflate turns the layout
 * into a view tree and passes its root to bind, which finds each required child by id and gives
 * them all to the private constructor. The root is a DefLoadingView and is held twice: as rootView
 * for getRoot and as the public mLoadingView. Instances come only from bind, so every public field
 * is non-null once a binding exists. If any child id is absent, bind throws instead of returning a
 * partial binding.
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
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormItem;
import com.cyratix.fishing.widget.load.DefLoadingView;

public final class FragmentWoPropertyDjInfoBinding implements ViewBinding {
    /**
     * This is the same object as mLoadingView; getRoot returns it already typed as DefLoadingView.
     */
    @NonNull
    private final DefLoadingView rootView;

    @NonNull
    public final DefLoadingView mLoadingView;

    @NonNull
    public final RecyclerView recyclerProject;

    @NonNull
    public final FormItem vInfoAddr;

    @NonNull
    public final FormItem vInfoName;

    @NonNull
    public final FormItem vInfoNum;

    @NonNull
    public final FormItem vInfoPeople;

    @NonNull
    public final FormItem vInfoProject;

    @NonNull
    public final FormItem vInfoTarget;

    @NonNull
    public final FormItem vInfoTime;

    @NonNull
    public final FormImageItem vProjectImg;

    @NonNull
    public final FormItem vProjectRemark;

    private FragmentWoPropertyDjInfoBinding(@NonNull DefLoadingView rootView,
            @NonNull DefLoadingView mLoadingView, @NonNull RecyclerView recyclerProject,
            @NonNull FormItem vInfoAddr, @NonNull FormItem vInfoName,
            @NonNull FormItem vInfoNum, @NonNull FormItem vInfoPeople,
            @NonNull FormItem vInfoProject, @NonNull FormItem vInfoTarget,
            @NonNull FormItem vInfoTime, @NonNull FormImageItem vProjectImg,
            @NonNull FormItem vProjectRemark) {
        // The constructor only assigns fields and does no checks, so it relies on bind having
        // already found every view.
        this.rootView = rootView;
        this.mLoadingView = mLoadingView;
        this.recyclerProject = recyclerProject;
        this.vInfoAddr = vInfoAddr;
        this.vInfoName = vInfoName;
        this.vInfoNum = vInfoNum;
        this.vInfoPeople = vInfoPeople;
        this.vInfoProject = vInfoProject;
        this.vInfoTarget = vInfoTarget;
        this.vInfoTime = vInfoTime;
        this.vProjectImg = vProjectImg;
        this.vProjectRemark = vProjectRemark;
    }

    @Override
    @NonNull
    public DefLoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWoPropertyDjInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so
        // layout_ attributes on the root are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWoPropertyDjInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is left to the addView below.
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_wo_property_dj_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root itself is cast to DefLoadingView before any lookup. A root of another type
     * therefore throws ClassCastException before any missing child can be reported.
     */
    @NonNull
    public static FragmentWoPropertyDjInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        DefLoadingView mLoadingView = (DefLoadingView) rootView;
        // id is declared outside the labeled block, so after a break it still holds the last id
        // that was looked up, and the throw below can name it.
        int id;
        missingId: {
            // id must be set before each lookup for the error to name the right view. For example,
            // if v_info_name is absent, id equals R.id.v_info_name when the break leaves the
            // block, and the lookups after it are never tried.
            id = R.id.recycler_project;
            RecyclerView recyclerProject = ViewBindings.findChildViewById(rootView, id);
            if (recyclerProject == null) {
                break missingId;
            }

            id = R.id.v_info_addr;
            FormItem vInfoAddr = ViewBindings.findChildViewById(rootView, id);
            if (vInfoAddr == null) {
                break missingId;
            }

            id = R.id.v_info_name;
            FormItem vInfoName = ViewBindings.findChildViewById(rootView, id);
            if (vInfoName == null) {
                break missingId;
            }

            id = R.id.v_info_num;
            FormItem vInfoNum = ViewBindings.findChildViewById(rootView, id);
            if (vInfoNum == null) {
                break missingId;
            }

            id = R.id.v_info_people;
            FormItem vInfoPeople = ViewBindings.findChildViewById(rootView, id);
            if (vInfoPeople == null) {
                break missingId;
            }

            id = R.id.v_info_project;
            FormItem vInfoProject = ViewBindings.findChildViewById(rootView, id);
            if (vInfoProject == null) {
                break missingId;
            }

            id = R.id.v_info_target;
            FormItem vInfoTarget = ViewBindings.findChildViewById(rootView, id);
            if (vInfoTarget == null) {
                break missingId;
            }

            id = R.id.v_info_time;
            FormItem vInfoTime = ViewBindings.findChildViewById(rootView, id);
            if (vInfoTime == null) {
                break missingId;
            }

            id = R.id.v_project_img;
            FormImageItem vProjectImg = ViewBindings.findChildViewById(rootView, id);
            if (vProjectImg == null) {
                break missingId;
            }

            id = R.id.v_project_remark;
            FormItem vProjectRemark = ViewBindings.findChildViewById(rootView, id);
            if (vProjectRemark == null) {
                break missingId;
            }

            // This is reached only when all ten lookups succeed. The root is passed twice and
            // fills both rootView and mLoadingView.
            return new FragmentWoPropertyDjInfoBinding(mLoadingView,
                    mLoadingView, recyclerProject, vInfoAddr, vInfoName, vInfoNum,
                    vInfoPeople, vInfoProject, vInfoTarget, vInfoTime, vProjectImg,
                    vProjectRemark);
        }
        // This line can only be reached through a break. getResourceName turns the int id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
