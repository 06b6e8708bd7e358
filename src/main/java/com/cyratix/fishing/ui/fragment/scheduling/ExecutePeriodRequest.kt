/*
 * Fetches the EXECUTE_PERIOD dictionary from the work-order service and emits it to the collector.
 * It throws AppNoAuthException instead when the response reports noAuth.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.result.wo.ComplaintDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory

import kotlinx.coroutines.flow.FlowCollector

// 执行时段
class ExecutePeriodRequest() {

  suspend fun run(
    collector: FlowCollector<ComplaintDto>,
  ) {
    val request = ServiceFactory.woApiService.getComplaintInfo(EXECUTE_PERIOD)
    if (request.noAuth) {
      throw AppNoAuthException(request.message ?: "未授权受用")
    }
    // Emitted even when state is false, because ExecutePeriodCollector checks state and toasts the
    // message.
    collector.emit(request)
  }
}
