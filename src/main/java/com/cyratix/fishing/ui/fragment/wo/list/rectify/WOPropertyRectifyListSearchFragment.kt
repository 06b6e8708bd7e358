/*
 * Shows the searchable list of hazard-rectification maintenance work orders, matching the typed
 * keyword against the "code" and "unqualified_describe" fields. It reads a type from its
 * arguments, passes it to each page load and to the item click, and keeps only the Job of the
 * latest load.
 */
package com.cyratix.fishing.ui.fragment.wo.list.rectify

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

/**
 * 描述 工单-设施维保-隐患整改 搜索
 */
class WOPropertyRectifyListSearchFragment : BaseSearchFragment<WOPropertyHandleListInfo>() {

    private var mType = 1
    private var mJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Set before super.initView so the base setup already sees it; if arguments exist but lack
        // "data", Bundle.getInt returns 0, not the default 1.
        mType = arguments?.getInt("data") ?: mType

        super.initView(savedInstanceState)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyHandleListInfo) {
        bindPropertyRectifyItem(holder, item)
    }

    override fun handleLoadData(reset: Boolean) {
        // The two OR-like conditions search the same key in both fields, so a hit in either one
        // matches.
        val value = listOf(
            ReqPageQuery.buildOrLike("code", mImmutableKey),
            ReqPageQuery.buildOrLike("unqualified_describe", mImmutableKey),
        )

        // The previous Job is handed to cancelIfRun before its reference is overwritten, so an
        // earlier keyword's load is not left untracked.
        mJob.cancelIfRun()
        mJob = loadPropertyRectifyList(reset, mType, value)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<WOPropertyHandleListInfo, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        bindPropertyRectifyItemClick(mType, adapter, position)
    }

    override fun getItemLayoutId() = R.layout.item_wo_property_handle_list

}
