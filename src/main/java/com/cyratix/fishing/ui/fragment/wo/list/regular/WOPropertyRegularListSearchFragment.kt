/*
 * Shows search results for the regular-work (定期工作) list. The tab type taken from the arguments and
 * the search key go into each load, and the type also goes into each item click.
 */
package com.cyratix.fishing.ui.fragment.wo.list.regular

import android.os.Bundle
import android.view.View
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.WOPropertyRegularListInfo
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job

/**
 * 定期工作 搜索: the key is sent as the list's search value.
 */
class WOPropertyRegularListSearchFragment : BaseSearchFragment<WOPropertyRegularListInfo>() {

    private var mType = 1
    private var mJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        // mType is read before super.initView runs. If there are no arguments it stays 1, but if
        // arguments exist without an Int "data", Bundle.getInt gives 0.
        mType = arguments?.getInt("data") ?: mType
        super.initView(savedInstanceState)
    }

    override fun getItemLayoutId(): Int = R.layout.item_wo_property_regular_list

    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyRegularListInfo) {
        bindPropertyRegularItem(holder, item)
    }

    override fun handleLoadData(reset: Boolean) {
        // The previous load Job goes through cancelIfRun before the new one is stored, so only the
        // latest load is tracked in mJob.
        mJob.cancelIfRun()
        mJob = loadPropertyRegularList(reset, mType, searchValue = mImmutableKey)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<WOPropertyRegularListInfo, BaseViewHolder>, view: View, position: Int) {
        bindPropertyRegularItemClick(mType, adapter, position)
    }
}
