/*
 * Every list operation is delegated to one lazily built RecyclerRefreshHelper subclass. Its hooks
 * call back into this fragment's overridable methods, and this fragment's public methods forward
 * straight to it, so subclasses customise the list only by overriding the fragment. Pulling the
 * optional refresh layout reloads the first page. The helper's load-finish hook then stops the
 * refresh animation.
 */
package com.cyratix.fishing.ui.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyratix.fishing.R;
import com.cyratix.fishing.helper.refresh.EmptyRefreshExtKt;
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper;
import com.cyratix.fishing.ui.base.BaseFragment;
import com.cyratix.fishing.ui.base.config.RefreshConfigKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torravik.common.helper.refresh.EmptyRefresh;

import java.util.List;

/**
 * A fragment showing one paged list. initView binds the list and loads the first page; subclasses
 * load page getPageNO(reset) in loadData and pass the rows to addData, or report onResultError /
 * onCaughtException. A refresh layout, if given, reloads from the first page.
 *
 * Java, so that Kotlin subclasses may read both pageSize and getPageSize(), refreshLayout and
 * getRefreshLayout().
 */
public abstract class BaseListFragment<VB extends ViewBinding, T> extends BaseFragment<VB> {

    /**
     * Built on first use by listHelper(). Its constructor calls getRecyclerView(), so the first
     * call must come when that can return the list.
     */
    private RecyclerRefreshHelper<T> mListHelper;

    //======================================================================================
    // Subclass
    //======================================================================================

    public abstract RecyclerView getRecyclerView();

    public abstract int getItemLayoutId();

    public abstract void convertChildItem(@NonNull BaseViewHolder holder, T item);

    /**
     * Loads page getPageNO(reset).
     */
    public abstract void loadData(boolean reset);

    /**
     * Returning null means there is no pull-to-refresh: initView skips setting one up, and
     * onLoadFinish has nothing to stop.
     */
    @Nullable
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    public void onItemClick(@NonNull BaseQuickAdapter<T, BaseViewHolder> adapter, @NonNull View view, int position) {
    }

    @DrawableRes
    public int getEmptyRes() {
        // Image of the empty view that generateEmptyRefresh builds for the helper.
        return R.mipmap.img_load_empty;
    }

    public CharSequence getEmptyString() {
        return "暂无数据";
    }

    public int getPageSize() {
        // Read by the helper through ListHelper.getPageSize each time it asks, so an override
        // takes effect on the next load.
        return 10;
    }

    public int getGridCount() {
        // Forwarded unchanged to the helper's getGridCount.
        return 1;
    }

    //======================================================================================
    // Override
    //======================================================================================

    @Override
    public void initView(Bundle savedInstanceState) {
        // This is normally the first listHelper() call, so the helper and its getRecyclerView()
        // lookup happen here, before the refresh listener exists.
        listHelper().initView();
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            RefreshConfigKt.configRefresh(refreshLayout);
            // A pull passes keepData true, so the current rows stay on screen until the first page
            // arrives.
            refreshLayout.setOnRefreshListener(layout -> resetAndRefresh(true));
        }
    }

    //======================================================================================
    // Method
    //======================================================================================

    public BaseQuickAdapter<T, BaseViewHolder> getMAdapter() {
        return listHelper().getMAdapter();
    }

    public void resetAndRefresh() {
        // The no-argument form passes keepData false.
        resetAndRefresh(false);
    }

    /**
     * Loads the first page again; keepData leaves the rows until it arrives.
     */
    public void resetAndRefresh(boolean keepData) {
        listHelper().resetAndRefresh(keepData);
    }

    public int getPageNO(boolean reset) {
        return listHelper().getPageNO(reset);
    }

    public void addData(boolean reset, @Nullable List<? extends T> list) {
        listHelper().addData(reset, list);
    }

    public void onCaughtException(@NonNull Throwable e) {
        listHelper().onCaughtException(e);
    }

    public void onResultError(@Nullable String message) {
        listHelper().onResultError(message);
    }

    private RecyclerRefreshHelper<T> listHelper() {
        // Created lazily because building it during construction would call getRecyclerView()
        // before the fragment has a view.
        if (mListHelper == null) mListHelper = new ListHelper();
        return mListHelper;
    }

    /**
     * Being an inner class, each override reaches the fragment's current overrides through
     * BaseListFragment.this.
     */
    private class ListHelper extends RecyclerRefreshHelper<T> {

        ListHelper() {
            super(getRecyclerView());
        }

        @Override
        public void loadData(boolean reset) {
            BaseListFragment.this.loadData(reset);
        }

        @Override
        public void convertChildItem(@NonNull BaseViewHolder holder, T item) {
            BaseListFragment.this.convertChildItem(holder, item);
        }

        @Override
        public int getItemLayoutId() {
            return BaseListFragment.this.getItemLayoutId();
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<T, BaseViewHolder> adapter, @NonNull View view, int position) {
            BaseListFragment.this.onItemClick(adapter, view, position);
        }

        @Override
        public int getPageSize() {
            return BaseListFragment.this.getPageSize();
        }

        @Override
        public int getGridCount() {
            return BaseListFragment.this.getGridCount();
        }

        @NonNull
        @Override
        public String getEmptyString() {
            // The helper takes a String, so a styled CharSequence loses its spans here.
            return String.valueOf(BaseListFragment.this.getEmptyString());
        }

        @NonNull
        @Override
        protected EmptyRefresh generateEmptyRefresh() {
            // requireContext() throws if the fragment is not attached when the helper asks for its
            // empty view.
            return EmptyRefreshExtKt.generateDefEmptyRefresh(requireContext(), getEmptyRes());
        }

        @Override
        protected void onLoadFinish() {
            SmartRefreshLayout refreshLayout = getRefreshLayout();
            // The refresh is finished only while one is running, so loads not started by a pull
            // leave the layout untouched.
            if (refreshLayout != null && refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        }
    }
}
