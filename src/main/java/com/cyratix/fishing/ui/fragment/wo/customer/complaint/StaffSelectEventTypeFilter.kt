/*
 * Forwards only values that are StaffSelectEvent instances and silently drops everything else,
 * including null, while keeping the declared type T.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StaffSelectEventTypeFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is StaffSelectEvent) {
            collector.emit(value)
        }
    }
}
