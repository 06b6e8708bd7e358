/*
 * Forwards an approve-action event downstream only when its name equals the stored id. Events with
 * any other name are dropped silently.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.event.WOApproveActionEvent
import kotlinx.coroutines.flow.FlowCollector

class ApproveActionNameCollector(
    private val collector: FlowCollector<WOApproveActionEvent>,
    private val id: String
) : FlowCollector<WOApproveActionEvent> {
    override suspend fun emit(value: WOApproveActionEvent) {
        if (value.name == id) collector.emit(value)
    }
}
