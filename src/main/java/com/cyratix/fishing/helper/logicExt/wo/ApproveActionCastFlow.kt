/*
 * Presents an untyped flow as a flow of WOApproveActionEvent. Each collect call wraps the
 * downstream collector in ApproveActionCastCollector, which casts every value.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.event.WOApproveActionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApproveActionCastFlow constructor(private val upstream: Flow<Any?>) :
    Flow<WOApproveActionEvent> {
    override suspend fun collect(collector: FlowCollector<WOApproveActionEvent>) {
        upstream.collect(ApproveActionCastCollector(collector))
    }
}
