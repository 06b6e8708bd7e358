/*
 * Puts the staff member from each collected StaffSelectEvent into the fragment's assignee selector
 * as its only option.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AssignStaffCollector(private val fragment: WoCustomerCompanyComplaintEditFragment): FlowCollector<StaffSelectEvent> {
    override suspend fun emit(value: StaffSelectEvent) {
        // Index 0 selects that single entry.
        fragment.mBinding.vAssign.resetDataList(listOf(SelectItem(value.info.name,value.info.id)),0)
    }
}
