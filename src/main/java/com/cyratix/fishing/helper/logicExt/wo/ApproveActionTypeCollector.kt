/*
 * Forwards only WOApproveActionEvent instances and drops null and every other type. Downstream
 * still receives the values typed as Any?.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.event.WOApproveActionEvent
import kotlinx.coroutines.flow.FlowCollector

class ApproveActionTypeCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is WOApproveActionEvent) collector.emit(value)
    }
}
