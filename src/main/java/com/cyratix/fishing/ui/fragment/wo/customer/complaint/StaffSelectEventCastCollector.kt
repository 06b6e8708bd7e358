/*
 * Lets a StaffSelectEvent collector take values of any type by casting each value before
 * forwarding; a null or other type throws.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StaffSelectEventCastCollector<T>(
    private val collector: FlowCollector<StaffSelectEvent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as StaffSelectEvent)
    }
}
