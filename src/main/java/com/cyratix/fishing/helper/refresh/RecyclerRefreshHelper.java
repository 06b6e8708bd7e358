package com.cyratix.fishing.helper.refresh;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torravik.common.helper.refresh.EmptyRefresh;

import java.util.List;

/**
 * Paged list on a RecyclerView: page numbers, load more at the end, an empty view with retry.
 * Subclasses load a page in loadData and hand the rows to addData, or report onResultError.
 *
 * Java, so that Kotlin callers may read both mAdapter and getMAdapter().
 */
public abstract class RecyclerRefreshHelper<T> {

    public static final int START_PAGE = 1;

    private final RecyclerView mRecyclerView;

    /**
     * Made on first use, so that getItemLayoutId is not called before the subclass is ready.
     */
    private ListAdapter mListAdapter;

    private EmptyRefresh mEmptyRefresh;

    /**
     * The last page added; START_PAGE - 1 before the first one.
     */
    private int mPageNO = START_PAGE - 1;

    public RecyclerRefreshHelper(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    //======================================================================================
    // Subclass
    //======================================================================================

    /**
     * Loads page getPageNO(reset).
     */
    public abstract void loadData(boolean reset);

    public abstract void convertChildItem(@NonNull BaseViewHolder holder, T item);

    public abstract int getItemLayoutId();

    public void onItemClick(@NonNull BaseQuickAdapter<T, BaseViewHolder> adapter, @NonNull View view, int position) {
    }

    public int getPageSize() {
        return 10;
    }

    public int getGridCount() {
        return 1;
    }

    @NonNull
    public String getEmptyString() {
        return "暂无数据";
    }

    //======================================================================================
    // Method
    //======================================================================================

    public BaseQuickAdapter<T, BaseViewHolder> getMAdapter() {
        return adapter();
    }

    private ListAdapter adapter() {
        if (mListAdapter == null) mListAdapter = new ListAdapter();
        return mListAdapter;
    }

    /**
     * Binds the adapter, the load-more trigger and the empty view to the RecyclerView, then loads
     * the first page.
     */
    public void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), getGridCount()));
        mEmptyRefresh = generateEmptyRefresh();
        mEmptyRefresh.registerAction(() -> {
            resetAndRefresh();
            return kotlin.Unit.INSTANCE;
        });
        adapter().setEmptyView(mEmptyRefresh.getView());
        adapter().getLoadMoreModule().setOnLoadMoreListener(() -> loadData(false));
        adapter().setOnItemClickListener((adapter, view, position) -> onItemClick(adapter(), view, position));
        mRecyclerView.setAdapter(adapter());
        resetAndRefresh();
    }

    @NonNull
    protected EmptyRefresh generateEmptyRefresh() {
        return EmptyRefreshExtKt.generateDefEmptyRefresh(mRecyclerView.getContext());
    }

    public void resetAndRefresh() {
        resetAndRefresh(false);
    }

    /**
     * Loads the first page again. With keepData the rows stay until the new page arrives (a pull to
     * refresh shows its own spinner); otherwise the list is cleared and shows the loading state.
     */
    public void resetAndRefresh(boolean keepData) {
        if (!keepData) {
            adapter().setList(null);
            if (mEmptyRefresh != null) mEmptyRefresh.onEmptyLoading();
        }
        loadData(true);
    }

    /**
     * The page to request: the first on reset, else the one after the last added.
     */
    public int getPageNO(boolean reset) {
        return reset ? START_PAGE : mPageNO + 1;
    }

    /**
     * Adds a loaded page; a page shorter than getPageSize() ends the list.
     */
    public void addData(boolean reset, @Nullable List<? extends T> list) {
        List<? extends T> rows = list == null ? java.util.Collections.emptyList() : list;
        if (reset) {
            mPageNO = START_PAGE;
            adapter().setList(new java.util.ArrayList<T>(rows));
            mRecyclerView.scrollToPosition(0);
        } else {
            mPageNO++;
            adapter().addData(new java.util.ArrayList<T>(rows));
        }
        if (mEmptyRefresh != null && adapter().getData().isEmpty()) {
            mEmptyRefresh.onEmpty(getEmptyString());
        }
        if (rows.size() < getPageSize()) {
            adapter().getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter().getLoadMoreModule().loadMoreComplete();
        }
        onLoadFinish();
    }

    public void onCaughtException(@NonNull Throwable e) {
        onResultError(e.getMessage());
    }

    /**
     * Ends the current load with a failure; an empty list shows the message with retry.
     */
    public void onResultError(@Nullable String message) {
        String msg = message == null || message.trim().isEmpty() ? "加载失败" : message;
        if (adapter().getLoadMoreModule().isLoading()) {
            adapter().getLoadMoreModule().loadMoreFail();
        }
        if (mEmptyRefresh != null && adapter().getData().isEmpty()) {
            mEmptyRefresh.onEmpty(msg);
        }
        onLoadFinish();
    }

    /**
     * Called when a load has ended either way.
     */
    protected void onLoadFinish() {
    }

    private class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

        ListAdapter() {
            super(getItemLayoutId(), null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, T item) {
            convertChildItem(holder, item);
        }
    }
}
