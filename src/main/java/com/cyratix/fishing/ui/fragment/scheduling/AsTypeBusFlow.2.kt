package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaffAsTypeBusFlow(
    private val upstream: Flow<Any>
) : Flow<StaffSelectEvent> {
    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        // Every collect starts a new upstream collection, casting each item on the way.
        upstream.collect(StaffAsTypeBusCollector(collector))
    }
}
