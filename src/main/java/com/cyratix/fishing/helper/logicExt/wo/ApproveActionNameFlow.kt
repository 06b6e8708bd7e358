/*
 * Filters an approve-action flow by name. Each collect call wraps the downstream collector in
 * ApproveActionNameCollector, so only events whose name equals id pass through.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.bean.event.WOApproveActionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApproveActionNameFlow constructor(
    private val upstream: Flow<WOApproveActionEvent>,
    private val id: String
) : Flow<WOApproveActionEvent> {
    override suspend fun collect(collector: FlowCollector<WOApproveActionEvent>) {
        upstream.collect(ApproveActionNameCollector(collector, id))
    }
}
