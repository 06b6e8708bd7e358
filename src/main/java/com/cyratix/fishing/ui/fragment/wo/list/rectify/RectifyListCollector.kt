/*
 * Turns one page response from the rectification list request into list updates on the owning
 * fragment.
 */
package com.cyratix.fishing.ui.fragment.wo.list.rectify

import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListDto
import com.cyratix.fishing.bean.result.wo.WOPropertyHandleListInfo
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import kotlinx.coroutines.flow.FlowCollector

internal class RectifyListCollector(
    private val fragment: BaseListFragment<*, WOPropertyHandleListInfo>,
    private val reset: Boolean
): FlowCollector<WOPropertyHandleListDto> {
    /**
     * On success the rows go to addData together with the reset flag from the load call, and a
     * missing page body is treated as zero rows.
     */
    override suspend fun emit(value: WOPropertyHandleListDto) {
        if (value.state) {
            fragment.addData(reset, value.value?.rows ?: listOf())
        } else {
            fragment.onResultError(value.message)
        }
    }
}
