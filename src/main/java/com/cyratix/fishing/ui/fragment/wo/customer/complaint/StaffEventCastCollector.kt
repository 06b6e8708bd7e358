/*
 * Narrows untyped flow values to StaffSelectEvent and forwards each one to the wrapped collector.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.FlowCollector

class StaffEventCastCollector(
    private val unsafeFlow: FlowCollector<StaffSelectEvent>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value of another type, or null, makes this cast throw, so upstream values must already
        // be StaffSelectEvent instances.
        val event = value as StaffSelectEvent
        unsafeFlow.emit(event)
    }
}
