package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.FlowCollector

class StaffAsTypeBusCollector<T>(
    private val downstream: FlowCollector<StaffSelectEvent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream may carry only StaffSelectEvent values; anything else throws ClassCastException
        // here.
        downstream.emit(value as StaffSelectEvent)
    }
}
