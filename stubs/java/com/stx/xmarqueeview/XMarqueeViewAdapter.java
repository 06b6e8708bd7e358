// Stand-in for com.stx.xmarqueeview.XMarqueeViewAdapter (XMarqueeView): makes and binds the view
// of each item.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
