/*
 * Casts each untyped value to WOApproveActionEvent before forwarding it, so null or a value of any
 * other type makes the cast throw.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.event.WOApproveActionEvent
import kotlinx.coroutines.flow.FlowCollector

class ApproveActionCastCollector(private val collector: FlowCollector<WOApproveActionEvent>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as WOApproveActionEvent)
    }
}
