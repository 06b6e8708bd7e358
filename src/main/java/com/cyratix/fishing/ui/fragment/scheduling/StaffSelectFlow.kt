package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将Any对象转换为StaffSelectEvent类型
 */
class StaffSelectFlow(
    private val source: Flow<Any>
) : Flow<StaffSelectEvent> {

    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        // The source must emit only StaffSelectEvent, for example by wrapping it in TypeBusFlow
        // first.
        source.collect(StaffSelectFlowCollector(collector))
    }
}
