/*
 * Searches customer inquiry work orders by one keyword that may match either the order code or its
 * content. Results use the same item layout and click handling as the main list, and the order
 * type comes from the "data" argument.
 */
package com.cyratix.fishing.ui.fragment.wo.list.inquiry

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

class WOCustomerInquiryListSearchFragment : BaseSearchFragment<CustomerComplain>() {

    private var mType = 1
    private var mJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Read before super.initView so that any loading started there already uses the passed
        // type; with no arguments the default of 1 is kept.
        mType = arguments?.getInt("data") ?: mType

        super.initView(savedInstanceState)
    }

    override fun convertChildItem(holder: BaseViewHolder, item: CustomerComplain) {
        bindCustomerInquiryItem(holder, item)
    }

    override fun handleLoadData(reset: Boolean) {
        val filterList = listOf(
            ReqPageQuery.buildOrLike("wx_code", mImmutableKey),
            ReqPageQuery.buildOrLike("wx_content", mImmutableKey)
        )
        // Any earlier search load that is still running is cancelled, so only the latest job is
        // kept.
        mJob.cancelIfRun()

        mJob = loadCustomerInquiryList(reset, mType, filterList)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<CustomerComplain, BaseViewHolder>, view: View, position: Int) {
        bindCustomerInquiryItemClick(mType, adapter, position)
    }

    override fun getItemLayoutId() = R.layout.item_wo_customer_inquiry_list

}
