/*
 * Searches property operation work orders for the list type passed in by the list screen. It
 * reuses the same row binding, loading and click helpers, so results look and behave like the main
 * list.
 */
package com.cyratix.fishing.ui.fragment.wo.list.op

import android.os.Bundle
import android.view.View
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.WOPropertyOPListInfo
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job

class WOPropertyOPListSearchFragment: BaseSearchFragment<WOPropertyOPListInfo>() {
    private var mJob: Job? = null
    private var mType: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        // getInt returns 0 when arguments exist without a "data" entry, so the default of 1 is
        // kept only when arguments are null.
        mType = arguments?.getInt("data") ?: mType
        super.initView(savedInstanceState)
    }

    override fun getItemLayoutId(): Int = R.layout.item_wo_property_regular_list
    override fun convertChildItem(holder: BaseViewHolder, item: WOPropertyOPListInfo)  = bindPropertyOPItem(holder, item)

    override fun handleLoadData(reset: Boolean) {
        // Cancelling the previous load first keeps an older query's results from arriving after a
        // newer query's.
        mJob.cancelIfRun()
        mJob = loadPropertyOPList(reset, mType, mImmutableKey)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<WOPropertyOPListInfo, BaseViewHolder>, view: View, position: Int) {
        bindPropertyOPItemClick(mType, adapter, position)
    }

}
