package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the staff picked for the complained-about employee (vStaff) of this fragment.
 */
class CompanyComplaintStaffFilterCollector(
    collector: FlowCollector<StaffSelectEvent>,
    fragment: WoCustomerCompanyComplaintEditFragment,
) : FlowCollector<StaffSelectEvent> {

    private val mFilter = StaffSelectIdFilter(collector, fragment)

    override suspend fun emit(value: StaffSelectEvent) = mFilter.emit(value)
}
