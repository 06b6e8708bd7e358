/*
 * Turns the paired results of the two requests combined in QuotaDetailSeizeFragment into the
 * fragment's loading and content state. If both succeed, it copies the rank response's orgLevel
 * into every row and passes the rows to initContent. Otherwise it shows an error carrying the
 * first failing message.
 */
package com.cyratix.fishing.ui.fragment.home.quota.tab

import com.cyratix.fishing.bean.result.quota.QuotaSeizeDto
import com.cyratix.fishing.bean.result.quota.QuotaSeizeRankDto
import com.cyratix.fishing.bean.result.quota.QuotaSeizeRankInfo
import com.cyratix.fishing.helper.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal class LoadDataCollector(private val fragment: QuotaDetailSeizeFragment) :
    FlowCollector<Pair<QuotaSeizeDto, QuotaSeizeRankDto>> {
    override suspend fun emit(value: Pair<QuotaSeizeDto, QuotaSeizeRankDto>) {
        val (t1, t2) = value
        if (t1.state && t2.state) {
            fragment.mBinding.mLoadingView.onOK()
            val value2 = t2.value
            val list = value2?.pageList?.rows
                .orEmpty()
                .map { it.copy(effectLevel = value2?.orgLevel) }
            fragment.initContent(
                result = t1.value,
                childList = list as MutableList<QuotaSeizeRankInfo>
            )
        } else {
            val msg = if (!t1.state) t1.message else t2.message
            fragment.mBinding.mLoadingView.onError(AppException(msg ?: "异常"))
        }
    }
}
