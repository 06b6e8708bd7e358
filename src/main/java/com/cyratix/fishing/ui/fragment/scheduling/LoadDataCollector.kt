/*
 * Handles each loaded scheduling-orders result: on success it fills the refresh helper and updates
 * the fragment's tip text; on failure it toasts and reports the error.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper

import kotlinx.coroutines.flow.FlowCollector

import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersDto
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersInfo

/** 接收加载的数据之后的处理 */
class LoadDataCollector(
    private val loader: RecyclerRefreshHelper<ScheduingOrdersInfo>,
    private val reset: Boolean,
    private val fragment: SchedulingProgressFragment
) : FlowCollector<ScheduingOrdersDto> {

    override suspend fun emit(dto: ScheduingOrdersDto) {
        if (dto.state) {
            // reset is fixed per instance, so one collector either replaces or appends; a missing
            // value or rows list adds an empty list.
            loader.addData(reset, dto.value?.rows ?: emptyList())
            fragment.refTipText()
        } else {
            // A null message is toasted as empty, but the loader still receives the null.
            toastMessage(dto.message ?: "")
            loader.onResultError(dto.message)
        }
    }
}
