/*
 * Handles a failed list load by toasting the error's message and then passing the exception to the
 * owner's onCaughtException.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.errMessage
import kotlinx.coroutines.flow.FlowCollector
import com.cyratix.fishing.bean.result.scheduling.ScheduingOrdersDto

internal class LoadDataErrorHandler(private val owner: RecyclerLoadCallback) {
    suspend fun handle(collector: FlowCollector<ScheduingOrdersDto>, e: Throwable) {
        toastMessage(e.errMessage)
        owner.onCaughtException(e)
    }
}
