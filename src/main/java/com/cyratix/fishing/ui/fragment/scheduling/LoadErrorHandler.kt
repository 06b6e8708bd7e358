/*
 * Handles a failed scheduling-orders load by toasting the exception's message and handing the
 * exception to the refresh helper.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.errMessage
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper

import kotlinx.coroutines.flow.FlowCollector

import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersDto
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

/** 加载数据出错的处理 */
class LoadErrorHandler(
    private val loader: RecyclerRefreshHelper<ScheduingOrdersInfo>
) {

    /**
     * Takes the same (collector, throwable) arguments as a Flow catch block, but never emits to
     * the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<in ScheduingOrdersDto>, e: Throwable) {
        toastMessage(e.errMessage)
        loader.onCaughtException(e)
    }
}
