/*
 * Applies staff-selection events to the filter state of two scheduling fragments, one collector
 * per fragment type, with the same logic in both. Each event sets either the organisation or the
 * project name and id and the matching label. It then resets the filter and refreshes, so the
 * reload runs with the new selection.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for SchedulingDistributedFragment; its recycler reads mOrgId and mProjectId when
 * building requests.
 */
class StaffSelectCollector(
    private val fragment: SchedulingDistributedFragment
) : FlowCollector<StaffSelectEvent> {

    override suspend fun emit(value: StaffSelectEvent) {
        // Only "zhly" updates the organisation; any other type value, including an unexpected one,
        // updates the project.
        if (value.type == "zhly") {
            fragment.mOrgName = value.info.name
            fragment.mOrgId = value.info.id
            fragment.mBinding.btnLyOrg.text = value.info.name
        } else {
            fragment.mProjectName = value.info.name
            fragment.mProjectId = value.info.id
            fragment.mBinding.txtProject.text = value.info.name
        }
        // The id fields are assigned before this call, so the reset and the refresh that follows
        // run with the new selection already in place.
        fragment.resetFilter()
        fragment.resetAndRefresh()
    }
}

/**
 * 人员选择事件收集器
 * 接收人员选择事件，更新 Fragment 中的组织或项目选择状态。
 *
 * @param fragment 关联的 Fragment 实例
 */
class ProgressStaffSelectCollector(private val fragment: SchedulingProgressFragment) :
    FlowCollector<StaffSelectEvent> {

    /**
     * 处理人员选择事件
     * - 类型为 "zhly"：更新组织名称和ID，同步到按钮文本
     * - 其他：更新项目名称和ID，同步到项目文本
     * 更新后调用 resetFilter + resetAndRefresh 重置分页并刷新列表
     *
     * @param value 人员选择事件，包含类型和所选实体信息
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
