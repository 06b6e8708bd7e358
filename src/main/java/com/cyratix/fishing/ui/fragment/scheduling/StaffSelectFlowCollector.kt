/*
 * Hands each upstream value to the wrapped collector cast to StaffSelectEvent; a value of any
 * other type throws ClassCastException instead.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * 转换数据类型
 */
class StaffSelectFlowCollector(
    private val collector: FlowCollector<StaffSelectEvent>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        collector.emit(value as StaffSelectEvent)
    }
}
