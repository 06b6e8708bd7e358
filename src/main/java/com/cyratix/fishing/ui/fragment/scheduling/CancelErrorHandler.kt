/*
 * Two error handlers for a cancel call, one for each fragment type, each hiding that fragment's
 * loading indicator and toasting the error's message.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.errMessage
import kotlinx.coroutines.flow.FlowCollector

internal class CancelErrorHandler(private val fragment: SchedulingDistributedFragment) {
    suspend fun handle(collector: FlowCollector<AnyDto>, e: Throwable) {
        // The indicator is hidden first, so a failed cancel does not leave it showing.
        fragment.mLoadAction.hide()
        toastMessage(e.errMessage)
    }
}

internal class ProgressCancelErrorHandler(private val fragment: SchedulingProgressFragment) {
  suspend operator fun invoke(collector: FlowCollector<AnyDto>, e: Throwable) {
    fragment.mLoadAction.hide()
    e.errMessage.toastMessage()
  }
}
