/*
 * Filters upstream staff selection events down to those whose id equals the fragment's toString
 * value.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaffIdFilterFlow(
    private val upstream: Flow<StaffSelectEvent>,
    private val fragment: SchedulingProgressFragment,
) : Flow<StaffSelectEvent> {
    /**
     * Each collection subscribes upstream anew, wrapping the given collector in that filter.
     */
    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        upstream.collect(StaffIdFilterCollector(collector, fragment))
    }
}
