/*
 * Wraps the supplier nonconformity (供方不合格单) list call and its two filter dictionaries as suspend
 * requests that return the server DTO or throw. Each one turns a noAuth answer into
 * AppNoAuthException, with a fixed text when no message is given. dictionaryRequest passes the
 * type string of the DictionaryQueryType to loadSpecialCategory.
 */
package com.cyratix.fishing.ui.fragment.wo.list.supplier

import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.property.handle.DictionaryQueryType

/** 供方不合格单列表, type 为列表页签类型 **/
internal suspend fun propertySupplierRequest(type: Int, req: ReqPage): WOPropertyHandleListDto {
    val result = ServiceFactory.woApiService.propertySupplierList(type, req)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    return result
}

/** 筛选: 专业条线 **/
internal suspend fun filterSpecRequest(): DictionaryDto =
    dictionaryRequest(DictionaryQueryType.RECTIFICATION_UNQUALIFIED_ORDER_LINE)

/** 筛选: 工单状态 **/
internal suspend fun filterStatusRequest(): DictionaryDto =
    dictionaryRequest(DictionaryQueryType.UNQUALIFIED_HANDLE_STATUS)

private suspend fun dictionaryRequest(type: DictionaryQueryType): DictionaryDto {
    val result = ServiceFactory.woApiService.loadSpecialCategory(type.type)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    return result
}
