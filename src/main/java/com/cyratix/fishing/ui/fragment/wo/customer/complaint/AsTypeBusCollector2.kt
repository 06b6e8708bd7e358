/*
 * Forwards every bus value to a StaffSelectEvent collector by casting it, so any other type throws
 * ClassCastException.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

class AsTypeBusCollector2(private val collector: FlowCollector<StaffSelectEvent>): FlowCollector<Any> {
    override suspend fun emit(value: Any) = collector.emit(value as StaffSelectEvent)
}
