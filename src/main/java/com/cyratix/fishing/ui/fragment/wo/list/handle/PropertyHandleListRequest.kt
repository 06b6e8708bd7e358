/*
 * Loads the filter dictionaries for the unqualified-handling list. The specialty and order-status
 * loads share one helper that fetches by dictionary type and turns a no-auth response into
 * AppNoAuthException.
 */
package com.cyratix.fishing.ui.fragment.wo.list.handle

import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.property.handle.DictionaryQueryType

/** 筛选: 专业 **/
internal suspend fun specialDictionaryRequest(): DictionaryDto =
    dictionaryRequest(DictionaryQueryType.SPECIAL_CATEGORY)

/** 筛选: 工单状态 **/
internal suspend fun statusDictionaryRequest(): DictionaryDto =
    dictionaryRequest(DictionaryQueryType.UNQUALIFIED_HANDLE_STATUS)

private suspend fun dictionaryRequest(type: DictionaryQueryType): DictionaryDto {
    val result = ServiceFactory.woApiService.loadSpecialCategory(type.type)
    // Only noAuth is tested; state and value are returned for the caller to check.
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    return result
}
