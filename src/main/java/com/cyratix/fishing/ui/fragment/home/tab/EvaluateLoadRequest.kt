/*
 * loadDataRequest fetches one page of the evaluation list for an org and turns a noAuth response
 * into AppNoAuthException. loadDataErrorHandler gives a catch handler that passes any failure to
 * the list's onCaughtException.
 */
package com.cyratix.fishing.ui.fragment.home.tab

import com.cyratix.fishing.bean.request.ReqEvaluate
import com.cyratix.fishing.bean.request.page.ReqPageInfo
import com.cyratix.fishing.bean.result.evaluate.EvaluateInfo
import com.cyratix.fishing.bean.result.evaluate.EvaluateInfoDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import kotlinx.coroutines.flow.FlowCollector

/** 周期评价列表的一页; 未授权时抛出 AppNoAuthException **/
internal suspend fun loadDataRequest(orgId: String, page: ReqPageInfo): EvaluateInfoDto {
    val result = ServiceFactory.apiService.evaluateList(ReqEvaluate(orgId, page))
    // The message falls back to "未授权受用" when the response has none.
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    return result
}

/** 列表加载失败: 交给列表显示错误 **/
internal fun BaseListFragment<*, EvaluateInfo>.loadDataErrorHandler(): suspend FlowCollector<EvaluateInfoDto>.(Throwable) -> Unit = {
    onCaughtException(it)
}
