/*
 * Searches the quality-check orders of one tab. Each load sends the search key as two OR-like
 * conditions, on order number and plan name. It first cancels any load still running, so only the
 * load for the latest key keeps going.
 */
package com.cyratix.fishing.ui.fragment.wo.list.qc

import android.os.Bundle
import android.view.View
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPropertyRegularListInfo
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.cyratix.fishing.ui.fragment.wo.list.regular.bindPropertyRegularItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job

/**
 * 品质检查 搜索: the key matches the order number or the plan name.
 */
class WOPropertyQCListSearchFragment : BaseSearchFragment<WOPropertyRegularListInfo>() {

    /**
     * Used only when there are no arguments at all; a Bundle without "data" gives 0 from getInt.
     */
    private var mType = 1
    private var mJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        mType = arguments?.getInt("data") ?: mType
        super.initView(savedInstanceState)
    }

    override fun getItemLayoutId(): Int = R.layout.item_wo_property_regular_list

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyRegularListInfo) {
        bindPropertyRegularItem(holder, item)
    }

    override fun handleLoadData(reset: Boolean) {
        val filter = listOf(
            ReqPageQuery.buildOrLike("F_ORDER_NO", mImmutableKey),
            ReqPageQuery.buildOrLike("F_WP_NAME", mImmutableKey)
        )
        // Cancels the previous search before starting a new one.
        mJob.cancelIfRun()
        mJob = loadPropertyQCList(reset, mType, filter)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<WOPropertyRegularListInfo, BaseViewHolder>, view: View, position: Int) {
        bindPropertyQCItemClick(mType, adapter, position)
    }
}
