package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Senders must set id to fragment.toString(); other events are dropped silently, not buffered.
 */
class StaffIdFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: SchedulingProgressFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only events whose id matches this fragment instance are passed on
        if ((value as StaffSelectEvent).id == fragment.toString()) {
            downstream.emit(value)
        }
    }
}
