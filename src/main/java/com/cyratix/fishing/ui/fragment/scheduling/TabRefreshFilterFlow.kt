/*
 * Keeps only TabRefreshEvent values from a Flow<Any?> via TabRefreshFilterCollector; output stays
 * typed Any, so TabRefreshCastFlow can follow without failing.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 流转换器，过滤出TabRefreshEvent类型的事件 */
class TabRefreshFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(TabRefreshFilterCollector(collector))
    }
}
