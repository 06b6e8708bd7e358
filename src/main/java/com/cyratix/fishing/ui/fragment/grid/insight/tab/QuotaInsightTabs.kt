/*
 * Five rank tabs that differ only in getPoint, the value each one shows for an organisation.
 * percent turns a nullable rate into text for four of them. loadDataError builds a Flow catch
 * handler that passes a failed page request to the list's onCaughtException.
 */
package com.cyratix.fishing.ui.fragment.grid.insight.tab

import com.cyratix.fishing.bean.result.quota.QuotaInsightRankInfo
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import kotlinx.coroutines.flow.FlowCollector

//=====================================================================================
// The quota insight tabs: organisations ranked by one quota (type = tab position)
//=====================================================================================

/** 总排行: composite score */
class QuotaInsightRankFragment : BaseQuotaInsightRankFragment() {
    /**
     * Shown as the server sends it, without the percent sign the other tabs add.
     */
    override fun getPoint(item: QuotaInsightRankInfo) = item.zhRatio.defString()
}

/** 覆盖率 */
class QuotaInsightCoverFragment : BaseQuotaInsightRankFragment() {
    override fun getPoint(item: QuotaInsightRankInfo) = percent(item.serveRate)
}

/** 复用率 */
class QuotaInsightReuseFragment : BaseQuotaInsightRankFragment() {
    override fun getPoint(item: QuotaInsightRankInfo) = percent(item.reuseServeRate)
}

/** 满意度 */
class QuotaInsightSatisfyFragment : BaseQuotaInsightRankFragment() {
    override fun getPoint(item: QuotaInsightRankInfo) = percent(item.csr)
}

/** 收缴率 */
class QuotaInsightSeizeFragment : BaseQuotaInsightRankFragment() {
    override fun getPoint(item: QuotaInsightRankInfo) = percent(item.paymentRatio)
}

/**
 * Appends "%" to the Double's text: 85.5 gives "85.5%", 100.0 gives "100.0%", and null gives "--".
 */
private fun percent(value: Double?) = value?.let { "$it%" } ?: "--"

/** A failed page request goes to the list's error handling. */
internal fun <T> BaseListFragment<*, *>.loadDataError(): suspend FlowCollector<T>.(Throwable) -> Unit =
    { onCaughtException(it) }
