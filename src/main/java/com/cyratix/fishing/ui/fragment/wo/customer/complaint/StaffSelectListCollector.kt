/*
 * Shows a chosen staff member in the fragment's vStaff field by turning each StaffSelectEvent into
 * SelectItem data.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoCustomerComplaintComplaintEditBinding
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StaffSelectListCollector(
    private val fragment: WoCustomerCompanyComplaintEditFragment
) : FlowCollector<StaffSelectEvent> {
    override suspend fun emit(it: StaffSelectEvent) {
        // The list always holds exactly one item, built from the event's info name and id. Before
        // vStaff is updated, mBinding is cast to this screen's binding type, so the fragment must
        // use that binding.
        val list = listOf(
            SelectItem(
                it.info.name,
                it.info.id,
            )
        )
        (fragment.mBinding as FragmentWoCustomerComplaintComplaintEditBinding).vStaff.resetDataList(list, 0)
    }
}
