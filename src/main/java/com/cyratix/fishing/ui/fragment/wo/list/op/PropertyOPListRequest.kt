/*
 * Wraps the patrol list call in a cold flow that runs on collection. It throws AppNoAuthException
 * on a no-auth response and otherwise emits the result unchecked.
 */
package com.cyratix.fishing.ui.fragment.wo.list.op

import com.cyratix.fishing.bean.request.wo.ReqOPList
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.flow.flow

/** 秩序巡更列表, type 为列表页签类型 **/
internal fun propertyOPListRequest(type: Int, req: ReqOPList) = flow {
    val result = ServiceFactory.woApiService.propertyOPList(type, req)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    emit(result)
}
