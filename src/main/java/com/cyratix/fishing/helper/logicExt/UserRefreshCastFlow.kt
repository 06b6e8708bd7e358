/*
 * Presents an untyped flow as a flow of UserRefreshEvent by collecting the source through a
 * casting collector on each collect call.
 */
package com.cyratix.fishing.helper.logicExt

import com.cyratix.fishing.component.UserRefreshEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserRefreshCastFlow(
    private val flow: Flow<Any?>
) : Flow<UserRefreshEvent> {
    override suspend fun collect(collector: FlowCollector<UserRefreshEvent>) {
        val castCollector = UserRefreshCastCollector(collector)
        flow.collect(castCollector)
    }
}
