package com.cyratix.fishing.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.cyratix.fishing.helper.qr.RxQR;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torravik.common.helper.load.SimpleUiLoadAction;
import com.torravik.common.helper.load.UiLoadAction;

/**
 * Base of the app's fragments. The view comes from initBinding and is set up in initView. The
 * loading dialog, the permission requester and the QR scanner are made on first use. Back and Up
 * are not consumed unless a subclass says so.
 *
 * Java, so that subclasses may override initBinding with a nullable or a non-null container.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment
        implements BackAction, ActivityAction {

    private VB mBinding;

    private UiLoadAction mLoadAction;

    private RxPermissions mRxPermission;

    private RxQR mRxQr;

    //======================================================================================
    // Override
    //======================================================================================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = initBinding(container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // A dialog left open would leak the window of the finishing activity.
        if (mLoadAction != null) mLoadAction.hide();
        super.onDestroyView();
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public boolean onHome() {
        return false;
    }

    @Override
    public boolean needLayoutFix() {
        return true;
    }

    //======================================================================================
    // Method
    //======================================================================================

    /**
     * Inflates the view binding; container may be null.
     */
    public abstract VB initBinding(ViewGroup container);

    /**
     * Called once the view exists.
     */
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Valid between onCreateView and the end of the fragment.
     */
    public VB getMBinding() {
        return mBinding;
    }

    public UiLoadAction getMLoadAction() {
        if (mLoadAction == null) mLoadAction = new SimpleUiLoadAction(requireActivity());
        return mLoadAction;
    }

    public RxPermissions getMRxPermission() {
        if (mRxPermission == null) mRxPermission = new RxPermissions(this);
        return mRxPermission;
    }

    public RxQR getMRxQr() {
        if (mRxQr == null) mRxQr = new RxQR(requireActivity());
        return mRxQr;
    }
}
