package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.request.BatchCancelWorkOrderReq
import com.cyratix.fishing.bean.request.BtchCancelWorkOrderListReq
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.home.SimplePendingTypeInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScheduingOrdersDto
import unnamed.ScheduingOrdersInfo

//======================================================================================
// 调度台请求
//======================================================================================

/**
 * 批量作废工单; missing fields go out as empty strings.
 */
internal suspend fun cancelRequest(list: List<ScheduingOrdersInfo>): AnyDto {
    val dataList = list.map {
        BatchCancelWorkOrderReq(it.projectId ?: "", it.workOrderType ?: "", it.id ?: "", it.procInstId ?: "")
    }
    val result = ServiceFactory.apiService.batchCancelWorkOrder(BtchCancelWorkOrderListReq(dataList, ""))
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    return result
}

/**
 * 作业周期字典 (execute_period) as filter items; a failed answer is thrown with its message.
 */
internal suspend fun executePeriodRequest(): List<SimplePendingTypeInfo> {
    val result = ServiceFactory.woApiService.getComplaintInfo(EXECUTE_PERIOD)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    if (!result.state) throw AppException(result.message ?: "字典服务异常")
    return result.value.orEmpty()
        .filter { it.keyName == EXECUTE_PERIOD }
        .flatMap { it.keyList.orEmpty() }
        .map { SimplePendingTypeInfo(it.key ?: "", it.name) }
}

//======================================================================================
// 列表结果
//======================================================================================

/**
 * A failed page: shows the error, then ends the load on the list.
 */
internal fun RecyclerRefreshHelper<ScheduingOrdersInfo>.onLoadFailed(e: Throwable) {
    toastMessage(e.errMessage)
    onCaughtException(e)
}

/**
 * One page of 待分派 orders; the tip bar (count and hours) follows the checked rows.
 */
internal suspend fun SchedulingProgressFragment.onOrdersLoaded(
    loader: RecyclerRefreshHelper<ScheduingOrdersInfo>,
    reset: Boolean,
    dto: ScheduingOrdersDto
) = LoadDataCollector(loader, reset, this).emit(dto)

/**
 * One page of 进行中 orders; a failed answer shows its message and ends the load.
 */
internal class ResultCollector(
    private val loader: RecyclerRefreshHelper<ScheduingOrdersInfo>,
    private val reset: Boolean
) : FlowCollector<ScheduingOrdersDto> {
    override suspend fun emit(value: ScheduingOrdersDto) {
        if (value.state) {
            loader.addData(reset, value.value?.rows ?: emptyList())
        } else {
            toastMessage(value.message ?: "")
            loader.onResultError(value.message)
        }
    }
}
