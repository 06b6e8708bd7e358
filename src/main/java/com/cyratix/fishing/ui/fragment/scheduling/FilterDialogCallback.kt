/*
 * Copies multi-select dialog filter choices into a SchedulingDistributedFragment by item type,
 * copies the time range, then calls resetFilter once.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.ui.dialog.CustomItemDialogMultiple

/**
 * 弹窗选择的筛选项回调
 */
class FilterDialogCallback(
    private val fragment: SchedulingDistributedFragment
) : (List<CustomItemDialogMultiple.ItemSelectResult>, CustomItemDialogMultiple.ItemTimeResult) -> Unit {

    override fun invoke(
        items: List<CustomItemDialogMultiple.ItemSelectResult>,
        time: CustomItemDialogMultiple.ItemTimeResult
    ) {
        // 接收到筛选条件后，刷新列表
        for (item in items) {
            // Keeps the first selected value only; an empty selection yields an empty string,
            // unknown types are ignored, and a repeated type keeps its last value.
            when (item.type) {
                "condition_status" -> fragment.workStatus = item.selectItem.getOrNull(0).orEmpty()
                "type_wo" -> fragment.orderType = item.selectItem.getOrNull(0).orEmpty()
                "type_over_time" -> fragment.exceptionLabe = item.selectItem.getOrNull(0).orEmpty()
            }
        }
        fragment.startTime = time.startTime.orEmpty()
        fragment.endTime = time.endTime.orEmpty()

        fragment.resetFilter()
    }
}
