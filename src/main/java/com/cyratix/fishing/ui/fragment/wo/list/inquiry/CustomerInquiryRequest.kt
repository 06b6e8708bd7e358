/*
 * Request helpers for the customer enquiry list. The error handler passes a flow failure's message
 * to the list fragment. The enquiry-type and status dictionary loads share a helper that throws
 * AppNoAuthException on a no-auth response and otherwise returns the result unchecked.
 */
package com.cyratix.fishing.ui.fragment.wo.list.inquiry

import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.bean.result.wo.CustomerComplain
import com.cyratix.fishing.bean.result.wo.CustomerComplainDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.wo.property.handle.DictionaryQueryType
import kotlinx.coroutines.flow.FlowCollector

/** 列表加载失败: 交给列表显示错误 **/
internal fun customerInquiryErrorHandler(
    fragment: BaseListFragment<*, CustomerComplain>
): suspend FlowCollector<CustomerComplainDto>.(Throwable) -> Unit = {
    fragment.onResultError(it.message)
}

/** 筛选: 问询类型 **/
internal suspend fun requestSpecDictionary(): DictionaryDto = dictionaryRequest(DictionaryQueryType.INQUIRY_TYPE)

/** 筛选: 工单状态 **/
internal suspend fun requestStatusDictionary(): DictionaryDto = dictionaryRequest(DictionaryQueryType.INQUIRY_STATUS)

private suspend fun dictionaryRequest(type: DictionaryQueryType): DictionaryDto {
    val result = ServiceFactory.woApiService.loadSpecialCategory(type.type)
    // Only noAuth is tested here; state and value are left for the caller.
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    return result
}
