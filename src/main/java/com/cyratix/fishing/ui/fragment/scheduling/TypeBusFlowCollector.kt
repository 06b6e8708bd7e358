/*
 * Forwards a value to the wrapped collector only if it is a StaffSelectEvent, dropping all others;
 * the forwarded value keeps the static type Any.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤StaffSelectEvent类型
 */
class TypeBusFlowCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value !is StaffSelectEvent) return
        collector.emit(value)
    }
}
