/*
 * Wraps a staff selection flow so that, on each collection, upstream events go through a
 * CompanyComplaintStaffFilterCollector built from the downstream collector and the fragment.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompanyComplaintStaffFilterFlow(
    private val upstream: Flow<StaffSelectEvent>,
    private val fragment: WoCustomerCompanyComplaintEditFragment,
) : Flow<StaffSelectEvent> {

    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        // Nothing upstream runs until collect is called, and each call builds a fresh wrapping
        // collector.
        upstream.collect(CompanyComplaintStaffFilterCollector(collector, fragment))
    }
}
