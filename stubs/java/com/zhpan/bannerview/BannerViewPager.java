// Stand-in for com.zhpan.bannerview.BannerViewPager (BannerViewPager): shows the adapter's pages
// in a ViewPager2, with the page margin and reveal width applied. No looping, auto play, page
// style or indicator: those settings are kept only.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private Lifecycle lifecycle;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private int pageStyle;
    private int indicatorVisibility = VISIBLE;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        // Only kept: the real BannerViewPager observes this lifecycle to pause and resume auto
        // play, which this stub does not have.
        this.lifecycle = lifecycle;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Lets the neighbouring pages show by leftWidth / rightWidth pixels. */
    public BannerViewPager<T> setRevealWidth(int leftWidth, int rightWidth) {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(leftWidth, 0, rightWidth, 0);
            recyclerView.setClipToPadding(false);
        }
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    /** Attaches the adapter; call after the settings. */
    public void create() {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        viewPager.setAdapter(adapter);
    }

    public void refreshData(List<T> list) {
        if (adapter != null) {
            adapter.setData(list);
        }
    }
}
