package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.app.toastMessage

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCancelResultCollector<T>(private val fragment: SchedulingProgressFragment): FlowCollector<AnyDto> {
  override suspend fun emit(dto: AnyDto) {
    fragment.mLoadAction.hide()
    if (dto.state) {
      (dto.message ?: "").toastMessage()
      // Only a successful cancel resets and reloads the list; a failure just shows the message.
      fragment.mRefreshListHelper.resetAndRefresh()
    } else {
      (dto.message ?: "").toastMessage()
    }
  }
}
