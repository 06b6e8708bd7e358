/*
 * Search over payment-collection orders. Each row is bound by bindCallWoItem with a shared share
 * dialog. Each search, whether new or paged, is loaded by loadCallWo with mImmutableKey.
 */
package com.cyratix.fishing.ui.fragment.home.search

import android.os.Bundle
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.call.CallWoInfo
import com.cyratix.fishing.helper.ext.cancelIfRun
import com.cyratix.fishing.helper.logicHelper.ShareSelectHelper
import com.cyratix.fishing.ui.fragment.common.BaseSearchFragment
import com.cyratix.fishing.ui.fragment.home.tab.bindCallWoItem
import com.cyratix.fishing.ui.fragment.home.tab.loadCallWo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job

/**
 * Searches the payment-collection orders; rows as in the 催缴工单 tab.
 */
class HomeCallSearchFragment : BaseSearchFragment<CallWoInfo>() {

    /**
     * The job of the running load, kept so the next search can cancel it.
     */
    private var mJob: Job? = null

    private lateinit var mShareDialog: ShareSelectHelper

    override fun initView(savedInstanceState: Bundle?) {
        // The helper is created before super.initView, so it exists before the base class binds
        // rows.
        mShareDialog = ShareSelectHelper(this)
        super.initView(savedInstanceState)
    }

    override fun getItemLayoutId(): Int = R.layout.item_call_wo

    override fun convertChildItem(holder: BaseViewHolder, item: CallWoInfo) {
        bindCallWoItem(holder, item, mShareDialog)
    }

    override fun handleLoadData(reset: Boolean) {
        // A newer search replaces a load still running.
        mJob.cancelIfRun()
        // The new job is stored so the next call can cancel it.
        mJob = loadCallWo(reset, mImmutableKey)
    }
}
