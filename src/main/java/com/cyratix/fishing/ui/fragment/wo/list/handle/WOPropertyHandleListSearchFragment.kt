/*
 * Shows property-handle work orders in a search screen. The type comes from the fragment arguments
 * and is reused for both loading and item clicks. Each search turns the key into two OR-like
 * filters and starts a fresh load job.
 */
package com.cyratix.fishing.ui.fragment.wo.list.handle

import android.os.Bundle
import android.view.View

import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.Job

class WOPropertyHandleListSearchFragment : BaseSearchFragment<WOPropertyHandleListInfo>() {
    /**
     * Defaults to 1 when the arguments carry no "data" int.
     */
    private var mType = 1
    private var mJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Read before super.initView so the type is already set when the base setup runs.
        mType = arguments?.getInt("data") ?: mType
        super.initView(savedInstanceState)
    }

    override fun getItemLayoutId(): Int = R.layout.item_wo_property_handle_list

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyHandleListInfo) {
        bindPropertyHandleItem(holder, item)
    }

    override fun handleLoadData(reset: Boolean) {
        // Matches rows whose code or handle_describe is like the search key.
        val filter = listOf(
            ReqPageQuery.buildOrLike("code", mImmutableKey),
            ReqPageQuery.buildOrLike("handle_describe", mImmutableKey)
        )
        // Cancels an earlier load that is still running, so its rows can't be added after the
        // results of this newer search.
        mJob.cancelIfRun()
        mJob = loadPropertyHandleList(reset, mType, filter)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<WOPropertyHandleListInfo, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        bindPropertyHandleItemClick(mType, adapter, position)
    }
}
