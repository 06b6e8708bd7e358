/*
 * Casts each untyped value to TabRefreshEvent before forwarding it downstream.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

/** 流收集器，转换为TabRefreshEvent类型 */
class TabRefreshCastCollector(
    private val collector: FlowCollector<SchedulingMainFragment.TabRefreshEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, including null, makes this cast throw, so upstream must already be
        // filtered.
        collector.emit(value as SchedulingMainFragment.TabRefreshEvent)
    }
}
