/*
 * Wraps a StaffSelectEvent flow so a collector receives only events whose id equals the fragment's
 * toString(); each collect wraps the downstream collector in a new IdFilterFlowCollector.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤当前页面
 */
class IdFilterFlow(
    private val source: Flow<StaffSelectEvent>,
    private val fragment: SchedulingDistributedFragment
) : Flow<StaffSelectEvent> {

    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        source.collect(
            IdFilterFlowCollector(collector, fragment)
        )
    }
}
