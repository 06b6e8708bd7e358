/*
 * Collects one page of scheduling orders and hands its rows to the owner's addData, passing the
 * reset flag through unchanged.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.refresh.RecyclerRefreshHelper
import kotlinx.coroutines.flow.FlowCollector
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersDto

internal class LoadDataResultCollector(
    private val owner: RecyclerLoadCallback,
    private val reset: Boolean,
) : FlowCollector<ScheduingOrdersDto> {
    override suspend fun emit(value: ScheduingOrdersDto) {
        if (value.state) {
            value.value?.rows?.let {
                owner.addData(reset, it)
            } ?: let {
                owner.addData(reset, emptyList())
            }
        } else {
            // On a false state the message is toasted and then passed to onResultError, with the
            // owner treated as a RecyclerRefreshHelper.
            toastMessage(value.message ?: "")
            (owner as RecyclerRefreshHelper<*>).onResultError(value.message)
        }
    }
}
