/*
 * Collects one page of the property handle list. On success the rows, or an empty list when
 * absent, go to addData with the reset flag given at construction; on failure the message goes to
 * onResultError.
 */
package com.cyratix.fishing.ui.fragment.wo.list.handle

import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListDto
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import kotlinx.coroutines.flow.FlowCollector

internal class PropertyHandleListCollector(
    private val fragment: BaseListFragment<*, WOPropertyHandleListInfo>, private val reset: Boolean
) : FlowCollector<WOPropertyHandleListDto> {
    override suspend fun emit(dto: WOPropertyHandleListDto) {
        if (dto.state) {
            fragment.addData(reset, dto.value?.rows ?: emptyList())
        } else {
            fragment.onResultError(dto.message)
        }
    }
}
