/*
 * Handles the execution-period dictionary response for a SchedulingProgressFragment by first
 * hiding the loading view. On success it rebuilds the fragment's executePeriodList from the
 * EXECUTE_PERIOD entry. It then re-registers the filter listener with the order type, exception
 * label and period lists. On failure it toasts the message.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.result.home.SimplePendingTypeInfo
import com.cyratix.fishing.bean.result.wo.ComplaintDto
import com.cyratix.fishing.helper.app.toastMessage

import kotlinx.coroutines.flow.FlowCollector

internal class ExecutePeriodCollector<T>(private val fragment: SchedulingProgressFragment) : FlowCollector<ComplaintDto> {
  override suspend fun emit(dto: ComplaintDto) {
    fragment.mLoadAction.hide()
    if (dto.state) {
      dto.value?.forEach {
        if (it.keyName == EXECUTE_PERIOD) {
          // If keyList is null, the old list stays and no listener is registered.
          it.keyList?.map { property ->
            SimplePendingTypeInfo(property.key ?: "", property.name)
          }?.let { list ->
            fragment.executePeriodList.clear()
            // Clear then addAll replaces the contents in place, keeping the same list instance.
            fragment.executePeriodList.addAll(list)

            fragment.registerFilterListener(
              fragment.requireActivity(),
              fragment.orderTypeList,
              fragment.exceptionLabeList,
              fragment.executePeriodList,
            )
          }
        }
      }
    } else {
      (dto.message ?: "字典服务异常").toastMessage()
    }
  }
}
