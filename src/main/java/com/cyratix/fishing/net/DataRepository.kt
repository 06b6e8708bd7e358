package com.cyratix.fishing.net

import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.throwIfNoAuth
import com.cyratix.fishing.helper.network.ServiceFactory
import unnamed.ScheduingOrdersInfo

/**
 * Scheduling-desk requests that hand back the payload itself: a failed answer is thrown as
 * AppException (AppNoAuthException for 401) with the server message.
 */
class DataRepository {

    /**
     * One page of the orders dispatched to the user [code]; empty filters are sent as "".
     */
    suspend fun getOrders(
        code: String,
        projectId: String,
        orgId: String,
        type: String,
        startTime: String,
        endTime: String,
        workStatus: String,
        exceptionLabe: String,
        projectStatusTag: String,
        pageNum: Int,
    ): List<ScheduingOrdersInfo> {
        val body = mapOf(
            "code" to code,
            "projectId" to projectId,
            "orgId" to orgId,
            "type" to type,
            "startTime" to startTime,
            "endTime" to endTime,
            "workStatus" to workStatus,
            "exceptionLabel" to exceptionLabe,
            "projectStatusTag" to projectStatusTag,
            "page" to pageNum,
            "pageSize" to PAGE_SIZE,
        )
        val dto = ServiceFactory.woApiService.scheduleOrders(body).throwIfNoAuth()
        if (!dto.state) throw AppException(dto.message ?: "获取工单失败")
        return dto.value?.rows ?: emptyList()
    }

    /**
     * Rejects (receiver) or revokes (owner) one order; returns the server message.
     */
    suspend fun cancel(extendData: String?, isOwner: Boolean): String {
        val body = mapOf(
            "extendData" to (extendData ?: ""),
            "isOwner" to isOwner,
        )
        val dto = ServiceFactory.woApiService.scheduleOrderCancel(body).throwIfNoAuth()
        if (!dto.state) throw AppException(dto.message ?: "操作失败")
        return dto.value ?: dto.message ?: ""
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
