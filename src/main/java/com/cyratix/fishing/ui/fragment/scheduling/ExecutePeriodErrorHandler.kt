/*
 * Error path for the execution-period request. It hides the fragment's loading view and toasts the
 * throwable's message, so the spinner never stays up after a failure.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.result.wo.ComplaintDto
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.errMessage

import kotlinx.coroutines.flow.FlowCollector

internal class ExecutePeriodErrorHandler(private val fragment: SchedulingProgressFragment) {
  suspend operator fun invoke(collector: FlowCollector<ComplaintDto>, e: Throwable) {
    fragment.mLoadAction.hide()
    e.errMessage.toastMessage()
  }
}
