/*
 * Request helpers for the regular-work list. One is a cold flow for a tab's page that throws
 * AppNoAuthException on a no-auth response. The other is a suspend lambda that the filter code can
 * call to load specialty types.
 */
package com.cyratix.fishing.ui.fragment.wo.list.regular

import com.cyratix.fishing.bean.request.wo.ReqRegularList
import com.cyratix.fishing.bean.result.base.BaseListBean
import com.cyratix.fishing.bean.result.wo.PgResourceTypeInfo
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.flow.flow

/** 定期工作列表, type 为列表页签类型 **/
internal fun propertyRegularRequest(type: Int, req: ReqRegularList) = flow {
    val result = ServiceFactory.woApiService.propertyRegularList(type, req)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    emit(result)
}

/** 筛选: 专业类型 **/
internal fun filterTypeRequest(): suspend () -> BaseListBean<PgResourceTypeInfo> = {
    ServiceFactory.woApiService.pgResourceType()
}
