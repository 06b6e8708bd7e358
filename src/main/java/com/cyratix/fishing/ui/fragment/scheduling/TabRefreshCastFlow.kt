/*
 * Presents a Flow<Any?> as a Flow<TabRefreshEvent> by collecting through TabRefreshCastCollector;
 * collection fails at the first value of another type.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 流转换器，转换事件为TabRefreshEvent类型 */
class TabRefreshCastFlow(
    private val upstream: Flow<Any?>
) : Flow<SchedulingMainFragment.TabRefreshEvent> {
    override suspend fun collect(collector: FlowCollector<SchedulingMainFragment.TabRefreshEvent>) {
        upstream.collect(TabRefreshCastCollector(collector))
    }
}
