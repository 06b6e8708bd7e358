/*
 * Searches customer repair work orders by one keyword across two fields, reusing the list screen's
 * item binding and click handling. mType comes from the fragment arguments, and each load goes
 * through loadCustomerRepairList with the keyword conditions.
 */
package com.cyratix.fishing.ui.fragment.wo.list.repair

import android.os.Bundle
import android.view.View
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.wo.CustomerComplain
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job

class WOCustomerRepairListSearchFragment : BaseSearchFragment<CustomerComplain>() {

    private var mType: Int = 1
    override fun initView(savedInstanceState: Bundle?) {
        // Read before super.initView so the value is set before the base setup runs. A missing
        // Bundle keeps 1, while a Bundle without the key yields 0 from getInt.
        mType = arguments?.getInt("data") ?: mType
        super.initView(savedInstanceState)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: CustomerComplain) = holder.run {
        bindCustomerRepairItem(item)
    }

    private var mJob: Job? = null
    override fun handleLoadData(reset: Boolean) {
        // The same key is matched with OR-like conditions on both the code and the content fields.
        val list = listOf(
            ReqPageQuery.buildOrLike("bx_code", mImmutableKey),
            ReqPageQuery.buildOrLike("bx_content", mImmutableKey)
        )
        // The Job returned by the load is stored so that the next load passes it to cancelIfRun
        // first.
        mJob = mJob.cancelIfRun().run {
            loadCustomerRepairList(reset, mType, list)
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_wo_customer_inquiry_list

    override fun onItemClick(adapter: BaseQuickAdapter<CustomerComplain, BaseViewHolder>,
                             view: View,
                             position: Int) {
        bindCustomerRepairItemClick(mType, adapter, position)
    }
}
