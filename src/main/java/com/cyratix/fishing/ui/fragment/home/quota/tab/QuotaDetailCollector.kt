/*
 * Handles the paired detail and list results and updates the fragment's loading view. The content
 * is shown only when both results report success. Otherwise the loading view shows an error
 * carrying the failing result's message, or a fixed fallback if that message is null.
 */
package com.cyratix.fishing.ui.fragment.home.quota.tab

import com.cyratix.fishing.bean.result.quota.QuotaDetailDto
import com.cyratix.fishing.bean.result.quota.QuotaSatisfyListDto
import com.cyratix.fishing.helper.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal class QuotaDetailCollector(val fragment: QuotaDetailSatisfyFragment) : FlowCollector<Pair<QuotaDetailDto, QuotaSatisfyListDto>> {
    override suspend fun emit(value: Pair<QuotaDetailDto, QuotaSatisfyListDto>) {
        val (contentResult, listResult) = value
        // 全成功才展示
        if (contentResult.state && listResult.state) {
            fragment.mBinding.mLoadingView.onOK()
            fragment.initContent(contentResult.value, listResult.value ?: emptyList())
        } else {
            // When both results fail, the content result's message is the one shown.
            val message = if (!contentResult.state) {
                contentResult.message
            } else {
                listResult.message
            }
            fragment.mBinding.mLoadingView.onError(AppException(message ?: "异常"))
        }
    }
}
