/*
 * Shows a quota insight screen for one organization: a radar chart and two bar indicators (rank
 * and a ratio), with an optional side-by-side comparison against a second organization, above a
 * pager of five detail tabs. initView takes the organization from the selected user identity,
 * builds the pager and tabs, then loads the card data. Only after the first successful load does
 * onGetChartData set the chart helper, own series, origin detail and org selector, so the compare
 * buttons are wired only from then on. Picking an organization runs requestInsight, which redraws
 * with both series; closing the chosen item redraws with only the own series.
 */
package com.cyratix.fishing.ui.fragment.grid.insight

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyratix.fishing.bean.biz.tab.TabInfo
import com.cyratix.fishing.bean.chart.RadarIndicator
import com.cyratix.fishing.bean.chart.RadarSeries
import com.cyratix.fishing.bean.result.quota.QuotaInsightDto
import com.cyratix.fishing.bean.result.quota.QuotaInsightInfo
import com.cyratix.fishing.bean.transfer.TransQuotaDetail
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentQuotaInsightBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.chart.RadarDataHandler
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.init
import com.cyratix.fishing.helper.ext.initTabSmall
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.ext.typeRestColor
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.logicExt.getChartTxtColor
import com.cyratix.fishing.helper.logicExt.getChartTypeColor
import com.cyratix.fishing.helper.logicHelper.SimpleOrgSelectHelper
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.grid.insight.tab.QuotaInsightCoverFragment
import com.cyratix.fishing.ui.fragment.grid.insight.tab.QuotaInsightRankFragment
import com.cyratix.fishing.ui.fragment.grid.insight.tab.QuotaInsightReuseFragment
import com.cyratix.fishing.ui.fragment.grid.insight.tab.QuotaInsightSatisfyFragment
import com.cyratix.fishing.ui.fragment.grid.insight.tab.QuotaInsightSeizeFragment
import com.cyratix.fishing.ui.fragment.home.quota.QuotaDetailFragment
import com.cyratix.fishing.widget.biz.VerticalProgressView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torravik.common.ext.getRangeValue
import com.torravik.common.ext.show
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class QuotaInsightFragment : BaseFragment<FragmentQuotaInsightBinding>() {

    companion object {
        //仅前10
        const val MAX_RANK = 10
    }

    /**
     * Sent to every tab fragment under the "data" key; type is the tab's position in mTabInfo.
     * Serializable lets bundleOf store it.
     */
    class InsightInfo(val orgId: String, val type: Int) : Serializable

    /**
     * Stays empty when there is no selected identity; it is still sent both as the request orgId
     * and to the tabs.
     */
    var mOrgId: String = ""
    private var mOrgName: String = ""

    private lateinit var mChartHelper: RadarDataHandler
    private lateinit var mOrgData: RadarSeries
    private lateinit var mOrgHelper: SimpleOrgSelectHelper

    private lateinit var mOriginDetail: QuotaInsightInfo

    /**
     * List order fixes each tab's position, which becomes InsightInfo.type and indexes the titles
     * in TabLayoutMediator.
     */
    val mTabInfo = listOf(
        TabInfo("总排行", QuotaInsightRankFragment::class.java),
        TabInfo("覆盖率", QuotaInsightCoverFragment::class.java),
        TabInfo("复用率", QuotaInsightReuseFragment::class.java),
        TabInfo("满意度", QuotaInsightSatisfyFragment::class.java),
        TabInfo("收缴率", QuotaInsightSeizeFragment::class.java),
    )

    override fun initBinding(container: ViewGroup) =
        FragmentQuotaInsightBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("指标洞察")
        val user = AppInfo.selectUserIdentity
        mOrgId = user?.orgId ?: ""
        mOrgName = user?.orgName ?: "--"
        mBinding.btnSelect.text = mOrgName

        mBinding.includeTab.mainTabLayout.apply {
            tabMode = TabLayout.MODE_FIXED
            init { _, _ -> }
        }
        // The adapter must be set before TabLayoutMediator.attach, which throws if the ViewPager2
        // has no adapter.
        resetAdapter(0)
        TabLayoutMediator(mBinding.includeTab.mainTabLayout, mBinding.mPager) { tab, index ->
            tab.initTabSmall(requireContext(), mTabInfo[index].name)
        }.attach()

        mBinding.btnSelect.setOnClickListener {
        }
        mBinding.btnDetail.setOnClickListener {
            val detailInfo = TransQuotaDetail(mOrgId, mOrgName)
            startAct(
                FragmentContainerActivity::class.java, QuotaDetailFragment::class.java, this,
                bundleOf("data" to detailInfo), -1, null, -1, false
            )
        }

        //card
        mBinding.cardLoadingView.registerRequest { loadCardData() }
        // registerRequest lets the loading view retry with the same call; this line performs the
        // first load.
        loadCardData()
    }

    private fun loadCardData() {
        // Runs in lifecycleScope, so the request is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            mBinding.cardLoadingView.onLoad()
            val params = mapOf("orgId" to mOrgId)
            // Any exception in the flow is sent to the loading view through catch instead of
            // reaching the collector.
            val flow = simpleRequest<QuotaInsightDto>(params)
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch { mBinding.cardLoadingView.onError(it) }
            flow.collect(object : FlowCollector<QuotaInsightDto> {
                override suspend fun emit(value: QuotaInsightDto) {
                    // Three outcomes: state false shows the server message, or the fallback text
                    // if it is null; state true with a null value shows a plain error; otherwise
                    // the card is marked OK and the chart is built.
                    if (value.state) {
                        if (value.value == null) {
                            mBinding.cardLoadingView.onError()
                        } else {
                            mBinding.cardLoadingView.onOK()
                            onGetChartData(value.value)
                        }
                    } else {
                        mBinding.cardLoadingView.onError(AppException(value.message ?: "异常"))
                    }
                }
            })
        }
    }

    private fun onGetChartData(chartInfo: QuotaInsightInfo) {
        val indicator = listOf(
            RadarIndicator("总分"),
            RadarIndicator("覆盖率"),
            RadarIndicator("复用率"),
            RadarIndicator("收缴率"),
            RadarIndicator("满意度")
        )
        // Indicator order must match the value order in getInfoSeries, because the radar pairs
        // them by position.
        mChartHelper = RadarDataHandler(indicator, getChartTxtColor(requireContext()))
        mOriginDetail = chartInfo
        // Chart type 0 gives the own organization's color; comparisons use 1.
        mOrgData = getInfoSeries(mOrgName, chartInfo, 0)

        //注册item比较操作
        mBinding.btnItemClose.setOnClickListener { showCompareValue() }
        // Created anew on every successful load, so a retry replaces the selector and its click
        // binding.
        mOrgHelper = SimpleOrgSelectHelper(this) { requestInsight(it) }
        mBinding.btnCompare.setOnClickListener { mOrgHelper.show(mOrgId) }

        // Only the second-column bars get this call, since they show the compared organization.
        mBinding.vProgress12.typeRestColor(1)
        mBinding.vProgress22.typeRestColor(1)

        // First draw has no comparison, so the compare button shows and the second column is
        // hidden.
        showCompareValue()
    }

    private fun requestInsight(item: SelectItem) {
        // first() takes the first emission of the flow. A response whose value is null only shows
        // a toast and leaves the chart unchanged.
        loadRequestLogic({
            simpleRequest<QuotaInsightDto>(mapOf("orgId" to item.id)).first()
        }, success = {
            if (it.value != null) {
                showCompareValue(it.value, item)
            } else {
                toastMessage("数据有误")
            }
        })
    }

    /**
     * Default arguments mean "no comparison"; the close button uses them to return to the
     * single-series view.
     */
    private fun showCompareValue(compareInfo: QuotaInsightInfo? = null, compareOrg: SelectItem = SelectItem("", "")) {
        val isNull = compareInfo == null
        mBinding.btnCompare.show(isNull)
        mBinding.vChooseItem.show(!isNull)
        mBinding.vProgressContainer12.show(!isNull)
        mBinding.vProgressContainer22.show(!isNull)
        if (!isNull) {
            mBinding.txtRadarItem1.text = mOrgName
            mBinding.txtRadarItem2.text = compareOrg.name
        }

        // The own series is always first; the compared one is appended only when compareInfo is
        // present.
        val datas = mutableListOf(mOrgData)
        compareInfo?.let { datas.add(getInfoSeries(compareOrg.name, compareInfo, 1)) }
        mBinding.webChart.setData(mChartHelper.buildData(datas))

        // The own column is refreshed on every call. The second column is written only during a
        // comparison; otherwise it is just hidden and keeps its old values.
        mOriginDetail.rank.let { showRankValue(it, mBinding.txtProgress11, mBinding.vProgress11) }
        mOriginDetail.zhRatio.let { showPointValue(it, mBinding.txtProgress21, mBinding.vProgress21) }
        if (compareInfo != null) {
            compareInfo.rank.let { showRankValue(it, mBinding.txtProgress12, mBinding.vProgress12) }
            compareInfo.zhRatio.let { showPointValue(it, mBinding.txtProgress22, mBinding.vProgress22) }
        }
    }

    private fun showRankValue(rank: Int?, txtRank: TextView, progressView: VerticalProgressView) {
        txtRank.text = rank.defString()
        // A null rank is treated as MAX_RANK.
        val rank0 = getRangeValue(rank ?: MAX_RANK, 1, MAX_RANK)
        // Higher ranks give taller bars: rank 1 gives (10-1+1)*100/10 = 100, rank 3 gives 80, and
        // rank 10 gives 10.
        val percent = (MAX_RANK - rank0 + 1) * 100f / MAX_RANK
        progressView.resetPercent(percent)
    }

    private fun showPointValue(point: Double?, txtPoint: TextView, progressView: VerticalProgressView) {
        txtPoint.text = point.defString()
        // A null point is treated as 0.0.
        val value = point ?: 0.0
        val point0 = getRangeValue(value, value, 100.0)
        // Multiplying by 100 and dividing by 100 cancel, so the bar percent equals point0, e.g.
        // 72.5 becomes 72.5.
        val percent = point0 * 100f / 100.0
        progressView.resetPercent(percent.toFloat())
    }

    /**
     * A null info yields all zeros; chartType only chooses the series color.
     */
    private fun getInfoSeries(name: String, info: QuotaInsightInfo?, chartType: Int) = RadarSeries(
        name,
        listOf(info?.zhRatio ?: 0.0, info?.serveRate ?: 0.0, info?.reuseServeRate ?: 0.0, info?.paymentRatio ?: 0.0, info?.csr ?: 0.0),
        getChartTypeColor(requireContext(), chartType)
    )

    private fun resetAdapter(mode: Int) {
        // Built with this fragment, so the tab pages are child fragments whose state follows this
        // fragment's.
        mBinding.mPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = mTabInfo.size

            override fun createFragment(position: Int): Fragment =
                mTabInfo[position].clazz.newInstance().apply {
                    arguments = bundleOf("data" to InsightInfo(mOrgId, position))
                }
        }
        // mode is the tab selected first; initView passes 0, the overall ranking tab.
        mBinding.mPager.currentItem = mode
    }

    override fun onDestroyView() {
        // The web chart is removed before super.onDestroyView, while mBinding is still reachable.
        mBinding.webChart.remove()
        super.onDestroyView()
    }
}
