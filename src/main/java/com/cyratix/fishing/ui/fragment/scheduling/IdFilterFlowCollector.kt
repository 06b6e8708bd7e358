/*
 * Forwards a StaffSelectEvent downstream only when its id equals the fragment's toString(), read
 * at each emit; other events are dropped.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤当前页面
 */
class IdFilterFlowCollector(
    private val collector: FlowCollector<StaffSelectEvent>,
    private val fragment: SchedulingDistributedFragment
) : FlowCollector<StaffSelectEvent> {

    override suspend fun emit(value: StaffSelectEvent) {
        if (value.id != fragment.toString()) return
        collector.emit(value)
    }
}
