/*
 * Turns a staff selection event into the fragment's project choice: it stores the event on the
 * fragment, then resets the project picker to a one-item list holding the event's name and id.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.FlowCollector

internal class CompanyComplaintProjectCollector(
    private val fragment: WoCustomerCompanyComplaintEditFragment,
) : FlowCollector<StaffSelectEvent> {

    override suspend fun emit(event: StaffSelectEvent) {
        val data = listOf(SelectItem(event.info.name, event.info.id))
        fragment.staffSelectEvent = event
        fragment.mBinding.vProject.resetDataList(data, 0)
    }
}
