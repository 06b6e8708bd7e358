/*
 * Applies the project-picker id check to a flow: collecting it collects upstream through a
 * StaffEventIdFilterCollector, so downstream sees only events addressed to this fragment instance.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaffEventIdFilterFlow(
    private val upstream: Flow<StaffSelectEvent>,
    private val fragment: WoCustomerCompanyComplaintEditFragment,
) : Flow<StaffSelectEvent> {

    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        upstream.collect(StaffEventIdFilterCollector(collector, fragment))
    }
}
