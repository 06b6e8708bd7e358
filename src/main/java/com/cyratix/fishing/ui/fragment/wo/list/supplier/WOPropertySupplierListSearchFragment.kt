/*
 * Search list fragment for property supplier handle items that works with its base search class.
 * The integer "type" comes from the fragment arguments, is used when list data loads and is passed
 * along on item clicks. Each load matches the search key against two columns and replaces any
 * earlier load job.
 */
package com.cyratix.fishing.ui.fragment.wo.list.supplier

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

class WOPropertySupplierListSearchFragment : BaseSearchFragment<WOPropertyHandleListInfo>() {

    private var mType = 1

    override fun initView(savedInstanceState: Bundle?) {
        // This runs before super.initView so that mType is set before the base setup runs. Only a
        // null arguments bundle keeps the default 1, because getInt returns 0 when "data" is
        // missing.
        mType = arguments?.getInt("data") ?: mType
        super.initView(savedInstanceState)
    }

    override fun getItemLayoutId() = R.layout.item_wo_property_handle_list

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyHandleListInfo) {
        holder.bindPropertySupplierItem(item)
    }

    private var mJob: Job? = null
    override fun handleLoadData(reset: Boolean) {

        // The same search key is matched with "or like" on both columns, so a row matches if
        // either column contains it.
        val conditions = listOf(
            ReqPageQuery.buildOrLike("code", mImmutableKey),
            ReqPageQuery.buildOrLike("unqualified_describe", mImmutableKey),
        )
        // The earlier job is cancelled first, so mJob only ever holds the latest query's load.
        mJob.cancelIfRun()
        mJob = loadPropertySupplierList(reset, mType, conditions)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<WOPropertyHandleListInfo, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        bindPropertySupplierItemClick(mType, adapter, position)
    }
}
