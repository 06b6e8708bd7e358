/*
 * Passes on only staff selection events whose id equals the fragment's toString() text plus
 * "vStaff", recomputed at each emission.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StaffSelectIdFilter<T>(
    private val collector: FlowCollector<T>,
    private val fragment: WoCustomerCompanyComplaintEditFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only pass on selections requested by this fragment's staff field
        if ((value as StaffSelectEvent).id == fragment.toString() + "vStaff") {
            collector.emit(value)
        }
    }
}
