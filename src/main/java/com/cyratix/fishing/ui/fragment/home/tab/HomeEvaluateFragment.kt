/*
 * Shows a paged list of evaluation entries, either as a tab embedded in the home screen or as a
 * standalone titled page, depending on whether a "data" string argument was passed. initView reads
 * that tag first, then lets the base list set up and subscribes to the coroutine bus for refresh
 * events carrying the same tag. loadData fetches one page on the IO dispatcher, announces
 * completion on the bus under the tag, and appends rows or reports the error. Tapping an item
 * opens a detail screen for that entry.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.result.evaluate.EvaluateInfo
import com.cyratix.fishing.databinding.FragmentHomeEvaluateBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.setEvaluateState
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.home.HomeMainFragment
import com.cyratix.fishing.ui.fragment.home.evaluate.EvaluateDetailFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HomeEvaluateFragment : BaseListFragment<FragmentHomeEvaluateBinding, EvaluateInfo>() {

    /**
     * A blank tag means standalone mode; a non-blank tag means home-tab mode and is the name
     * matched against bus events.
     */
    private var mTag = ""

    private fun isHome() = mTag.isNotBlank()

    override fun getItemLayoutId(): Int = R.layout.item_home_evaluate

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun initBinding(container: ViewGroup?) =
        FragmentHomeEvaluateBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // Read before the title check and initEvent, because both branch on isHome.
        mTag = arguments?.getString("data") ?: ""
        if (!isHome()) showTitle("周期评价")
        super.initView(savedInstanceState)
        initEvent()
    }

    // Reloads the list when a tab refresh event for this tag arrives on the bus
    private fun initEvent() {
        // Standalone pages have no home tab to refresh them, so they never subscribe.
        if (!isHome()) return
        lifecycleScope.launch {
            // drop(1) discards the first element this collector receives; after that, each
            // TabRefreshEvent whose eventName equals mTag reloads from the first page.
            CoroutineBus.getInstance().mBus.drop(1)
                .filterIsInstance<HomeMainFragment.TabRefreshEvent>()
                .filter { it.eventName == mTag }.collect {
                    resetAndRefresh()
                }
        }
    }

    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            // Without a selected identity the request still goes out, with an empty orgId.
            val orgId = AppInfo.selectUserIdentity?.orgId ?: ""
            val pageNO = getPageNO(reset)
            val req = ReqPageInfo(pageNO, pageSize)

            flow { emit(loadDataRequest(orgId, req)) }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch(loadDataErrorHandler())
                .collect { dto ->
                    sendFinish()
                    // A successful result with a null value appends an empty list.
                    if (dto.state) addData(true, dto.value?.rows ?: emptyList())
                    else onResultError(dto.message)
                }
        }
    }

    /**
     * Sent for every collected result, success or failure, so the home screen can end the refresh
     * for the tab named by mTag.
     */
    private fun sendFinish() =
        CoroutineBus.getInstance().send(HomeMainFragment.RefreshCompleteEvent(mTag))

    override fun onItemClick(
        adapter: BaseQuickAdapter<EvaluateInfo, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // Passes the tapped EvaluateInfo under the same "data" key that this fragment reads its
        // own tag from.
        startAct<FragmentContainerActivity, EvaluateDetailFragment>(
            bundleOf("data" to adapter.data[position])
        )
    }

    override fun convertChildItem(holder: BaseViewHolder, item: EvaluateInfo) {
        item.apply {
            holder.getView<TextView>(R.id.txt_title).text = evalName
            holder.getView<TextView>(R.id.txt_num).text = mean.toString()
            holder.getView<RatingBar>(R.id.ratingbar).rating = mean.toFloat()
            // For example, submitAmount 3 and pubAmount 10 display as "3/10".
            holder.getView<TextView>(R.id.txt_rate_amount).text = "$submitAmount/$pubAmount"
            holder.getView<TextView>(R.id.txt_time).text = "评价时间： $startDate-$endDate"
            holder.getView<TextView>(R.id.txt_state).setEvaluateState(state)
        }
    }

}
