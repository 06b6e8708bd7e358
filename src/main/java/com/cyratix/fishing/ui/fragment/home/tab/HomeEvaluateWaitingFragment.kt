/*
 * A home tab listing finished orders that still await the owner's rating. mTag, read from the
 * "data" argument, ties the tab to the home page's events. A TabRefreshEvent with the same name
 * resets and reloads the tab. A successful load sends RefreshCompleteEvent with that tag back.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.evaluate.EvaluateWaitingInfo
import com.cyratix.fishing.databinding.FragmentEvaluateWaitingBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.logicHelper.ShareSelectHelper
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Home tab 待评价: finished customer orders whose owner has not rated them yet; each row shares the
 * rating page with the owner.
 */
class HomeEvaluateWaitingFragment : BaseListFragment<FragmentEvaluateWaitingBinding, EvaluateWaitingInfo>() {

    /**
     * Stays empty when no argument is given; then only events whose name is empty match.
     */
    private var mTag = ""

    private lateinit var mShareDialog: ShareSelectHelper

    override fun initBinding(container: ViewGroup?): FragmentEvaluateWaitingBinding =
        FragmentEvaluateWaitingBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        mTag = arguments?.getString("data") ?: ""
        // The dialog helper exists before super.initView, so rows can bind it.
        mShareDialog = ShareSelectHelper(this)
        super.initView(savedInstanceState)
        // Shows the org of the selected identity, or nothing when no identity is selected.
        mBinding.txtSelectArea.text = AppInfo.getSelectUserIdentity()?.orgName ?: ""
        // the home page's pull to refresh
        viewLifecycleOwner.lifecycleScope.launch {
            // The first value delivered to this collector is dropped. Only later TabRefreshEvents
            // named mTag reload. Collection stops when the view lifecycle ends.
            CoroutineBus.instance.mBus.drop(1)
                .filterIsInstance<HomeMainFragment.TabRefreshEvent>()
                .filter { it.eventName == mTag }
                .collect { resetAndRefresh() }
        }
    }

    override fun getRecyclerView(): RecyclerView = mBinding.includeRefreshRecycler.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.includeRefreshRecycler.refreshLayout

    override fun loadData(reset: Boolean) {
        // A null cause means the job completed normally. A failed or cancelled load sends no
        // completion event.
        loadEvaluateWaiting(reset).invokeOnCompletion {
            if (it == null) CoroutineBus.instance.send(HomeMainFragment.RefreshCompleteEvent(mTag))
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_evaluate_waiting

    override fun convertChildItem(holder: BaseViewHolder, item: EvaluateWaitingInfo) {
        bindEvaluateWaitItem(holder, item, mShareDialog)
    }
}
