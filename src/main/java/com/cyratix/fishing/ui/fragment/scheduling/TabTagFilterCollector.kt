/*
 * Forwards a TabRefreshEvent only when its eventName equals the fragment's mTag, dropping all
 * others.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

/** 流收集器，根据标签名称过滤事件 */
class TabTagFilterCollector(
    private val collector: FlowCollector<SchedulingMainFragment.TabRefreshEvent>,
    private val fragment: SchedulingProgressFragment
) : FlowCollector<SchedulingMainFragment.TabRefreshEvent> {
    override suspend fun emit(value: SchedulingMainFragment.TabRefreshEvent) {
        // mTag is read on each event, so changing it affects later events.
        if (value.eventName == fragment.mTag) {
            collector.emit(value)
        }
    }
}
