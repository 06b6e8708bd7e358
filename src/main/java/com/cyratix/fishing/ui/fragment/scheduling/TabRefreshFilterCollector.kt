/*
 * Forwards only TabRefreshEvent instances and drops every other value, including null.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

/** 流收集器，过滤出TabRefreshEvent类型的事件 */
class TabRefreshFilterCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SchedulingMainFragment.TabRefreshEvent) {
            // Passed on typed as Any, although it is known to be a TabRefreshEvent.
            collector.emit(value)
        }
    }
}
