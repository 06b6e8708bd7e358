/*
 * Two collectors take the result of a cancel call, one for the distributed fragment and one for
 * the progress fragment. Each hides the loading indicator, toasts the server message, and resets
 * and refreshes the list only when the state is true.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.app.toastMessage
import kotlinx.coroutines.flow.FlowCollector

internal class CancelResultCollector(private val fragment: SchedulingDistributedFragment) : FlowCollector<AnyDto> {
    override suspend fun emit(value: AnyDto) {
        fragment.mLoadAction.hide()
        // On a false state the list is left unchanged, so the row stays visible.
        if (value.state) {
            // A null message is toasted as an empty text.
            toastMessage(value.message ?: "")
            fragment.mRefreshListHelper.resetAndRefresh()
        } else {
            toastMessage(value.message ?: "")
        }
    }
}

internal class ProgressCancelResultCollector<T>(private val fragment: SchedulingProgressFragment): FlowCollector<AnyDto> {
  override suspend fun emit(dto: AnyDto) {
    fragment.mLoadAction.hide()
    if (dto.state) {
      (dto.message ?: "").toastMessage()
      fragment.mRefreshListHelper.resetAndRefresh()
    } else {
      (dto.message ?: "").toastMessage()
    }
  }
}
