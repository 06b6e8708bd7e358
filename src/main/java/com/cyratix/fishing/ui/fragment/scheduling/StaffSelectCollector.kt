package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

class StaffSelectCollector(
    private val fragment: SchedulingDistributedFragment
) : FlowCollector<StaffSelectEvent> {

    /**
     * Type "zhly" updates the org selection and any other type updates the project; both then
     * reset the filters and reload the list.
     */
    override suspend fun emit(value: StaffSelectEvent) {
        if (value.type == "zhly") {
            fragment.mOrgName = value.info.name
            fragment.mOrgId = value.info.id
            fragment.mBinding.btnLyOrg.text = value.info.name
        } else {
            fragment.mProjectName = value.info.name
            fragment.mProjectId = value.info.id
            fragment.mBinding.txtProject.text = value.info.name
        }
        fragment.resetFilter()
        fragment.resetAndRefresh()
    }
}
