/*
 * Compares each event's id with the fragment's toString() followed by "vAssign" and forwards only
 * exact matches.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

// Keeps only events meant for this fragment's assignee field
class FilterStaffCollector<T>(private val collector: FlowCollector<T>,private val fragment: WoCustomerCompanyComplaintEditFragment): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Casts value so that later lines read it as a StaffSelectEvent; any other type throws
        // ClassCastException.
        value as StaffSelectEvent
        if (value.id == fragment.toString() + "vAssign") collector.emit(value as T)
    }
}
