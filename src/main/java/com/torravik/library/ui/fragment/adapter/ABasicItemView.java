/*
 * Holds an activity and one row view, both fixed at construction. onBindView passes this object
 * and the row view to InjectUtility.initInjectedView, and each subclass implements onBindData to
 * show an item of type T at a position.
 */
package com.torravik.library.ui.fragment.adapter;

import android.app.Activity;
import android.view.View;

import com.torravik.library.support.inject.InjectUtility;

/**
 * Holder of one item view: onBindView fills its ViewInject fields, onBindData shows an item.
 */
public abstract class ABasicItemView<T> {

    private final Activity mContext;
    private final View mConvertView;

    public ABasicItemView(Activity context, View convertView) {
        mContext = context;
        mConvertView = convertView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public Activity getContext() {
        return mContext;
    }

    public void onBindView(View convertView) {
        InjectUtility.initInjectedView(this, convertView);
    }

    public abstract void onBindData(View convertView, T data, int position);
}
