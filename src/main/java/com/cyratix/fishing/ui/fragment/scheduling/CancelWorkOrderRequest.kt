/*
 * Builds a batch cancel request holding a single entry from one scheduling item and sends it
 * through the shared API service. It then either emits the response to the collector or throws for
 * a no-auth reply.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.request.BatchCancelWorkOrderReq
import com.cyratix.fishing.bean.request.BtchCancelWorkOrderListReq
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.flow.FlowCollector
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

internal class CancelWorkOrderRequest(private val item: ScheduingOrdersInfo) {
    suspend fun emitTo(collector: FlowCollector<AnyDto>) {
        // Null item fields are sent as empty strings rather than left out.
        val req = BatchCancelWorkOrderReq(
            item.projectId ?: "", item.workOrderType ?: "",
            item.id ?: "", item.procInstId ?: ""
        )
        val bean = ServiceFactory.apiService.batchCancelWorkOrder(
            BtchCancelWorkOrderListReq(mutableListOf(req), "")
        )
        // A no-auth response is thrown instead of emitted, so the collector never sees it and the
        // exception goes to whoever called emitTo. A missing message gets a fixed fallback text.
        if (bean.noAuth) {
            throw AppNoAuthException(bean.message ?: "未授权受用")
        } else {
            collector.emit(bean)
        }
    }
}
