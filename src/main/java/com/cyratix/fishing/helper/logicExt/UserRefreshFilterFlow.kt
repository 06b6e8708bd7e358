/*
 * Wraps a flow so collectors receive only its UserRefreshEvent items, still typed Any?, ready for
 * UserRefreshCastFlow to narrow.
 */
package com.cyratix.fishing.helper.logicExt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserRefreshFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val filterCollector = UserRefreshFilterCollector(collector)
        flow.collect(filterCollector)
    }
}
