/*
 * Type filter for an untyped event stream: StaffSelectEvent instances pass to the wrapped
 * collector, and every other value, null included, is silently dropped.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.FlowCollector

class StaffEventTypeCollector(
    private val unsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is StaffSelectEvent) {
            unsafeFlow.emit(value)
        }
    }
}
