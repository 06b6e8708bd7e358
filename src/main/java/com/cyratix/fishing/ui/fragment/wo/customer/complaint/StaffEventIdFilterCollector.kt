/*
 * Forwards only the staff selection events whose id matches a key built from this fragment
 * instance, and drops the rest.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.FlowCollector

class StaffEventIdFilterCollector(
    private val unsafeFlow: FlowCollector<StaffSelectEvent>,
    private val fragment: WoCustomerCompanyComplaintEditFragment,
) : FlowCollector<StaffSelectEvent> {

    /**
     * The key is rebuilt on every event from fragment.toString(), so a sender must build its id
     * from the same instance in the same way.
     */
    override suspend fun emit(value: StaffSelectEvent) {
        // Only pass on events addressed to this fragment's project picker
        if (value.id == fragment.toString() + "vProject") {
            unsafeFlow.emit(value)
        }
    }
}
