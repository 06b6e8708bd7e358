/*
 * Sends one batch request that cancels the given scheduling work orders and emits the service
 * response to the collector. If the response reports noAuth, it throws AppNoAuthException instead.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.request.BatchCancelWorkOrderReq
import com.cyratix.fishing.bean.request.BtchCancelWorkOrderListReq
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory

import kotlinx.coroutines.flow.FlowCollector

import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

class BatchCancelWorkOrders(val dataInlined: List<ScheduingOrdersInfo>) {

  suspend fun run(collector: FlowCollector<AnyDto>) {
    val dataList = dataInlined.map {
      // Null fields become empty strings, so each order is still sent.
      BatchCancelWorkOrderReq(it.projectId?:"", it.workOrderType?:"",it.id?:"", it.procInstId?:"")
    }
    val requst = ServiceFactory.apiService.batchCancelWorkOrder(BtchCancelWorkOrderListReq(dataList, ""))
    if (requst.noAuth) {
      // Thrown before emit, so the collector never sees an unauthorized response.
      throw AppNoAuthException(requst.message ?: "未授权受用")
    }
    collector.emit(requst)
  }
}
