package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only StaffSelectEvent values from the bus
class AsTypeBusCollector1<T>(private val collector: FlowCollector<T>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values of any other type are dropped without error, so mixed buses are fine.
        if (value is StaffSelectEvent) collector.emit(value as T)
    }
}
