/*
 * Adapts an untyped flow into a flow of StaffSelectEvent: each collection subscribes upstream
 * through a StaffEventCastCollector, which casts every value before handing it on.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaffEventCastFlow(
    private val upstream: Flow<Any?>,
) : Flow<StaffSelectEvent> {

    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        upstream.collect(StaffEventCastCollector(collector))
    }
}
