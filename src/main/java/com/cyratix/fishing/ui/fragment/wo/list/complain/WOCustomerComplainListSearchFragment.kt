/*
 * Searches customer complaints of one list tab. The typed key is matched or-like against the
 * complaint code and the content. Row binding, clicks and loading reuse the shared complaint list
 * helpers, keyed by the tab type.
 */
package com.cyratix.fishing.ui.fragment.wo.list.complain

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

/**
 * 客户投诉 搜索: the key matches the complaint code or content.
 */
class WOCustomerComplainListSearchFragment : BaseSearchFragment<CustomerComplain>() {

    /**
     * Stays 1 only when the fragment has no arguments; when arguments exist but lack "data",
     * getInt returns 0.
     */
    private var mType = 1
    private var mJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Set before super.initView so the tab type is known before the base class starts.
        mType = arguments?.getInt("data") ?: mType
        super.initView(savedInstanceState)
    }

    override fun getItemLayoutId(): Int = R.layout.item_wo_customer_inquiry_list

    override fun convertChildItem(holder: BaseViewHolder, item: CustomerComplain) {
        bindCustomerComplainItem(holder, item)
    }

    override fun handleLoadData(reset: Boolean) {
        val filter = listOf(
            ReqPageQuery.buildOrLike("f_ts_code", mImmutableKey),
            ReqPageQuery.buildOrLike("f_ts_content", mImmutableKey)
        )
        // Cancels the previous load so a reply for an old key cannot land after the new one.
        mJob.cancelIfRun()
        mJob = loadCustomerComplainList(reset, mType, filter)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<CustomerComplain, BaseViewHolder>, view: View, position: Int) {
        bindCustomerComplainItemClick(mType, adapter, position)
    }
}
