/*
 * Adapts a nullable-input collector to a non-null Any collector, forwarding each value unchanged.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

/** 流收集器，转发任意类型的事件 */
class AnyTypeBusCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value makes this cast throw.
        collector.emit(value as Any)
    }
}
