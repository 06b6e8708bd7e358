/*
 * Narrows a TabRefreshEvent flow to events whose eventName matches the fragment's mTag, by
 * collecting upstream through TabTagFilterCollector; each collect call collects upstream anew.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 流转换器，根据标签名称过滤事件 */
class TabTagFilterFlow(
    private val upstream: Flow<SchedulingMainFragment.TabRefreshEvent>,
    private val fragment: SchedulingProgressFragment
) : Flow<SchedulingMainFragment.TabRefreshEvent> {
    override suspend fun collect(collector: FlowCollector<SchedulingMainFragment.TabRefreshEvent>) {
        upstream.collect(TabTagFilterCollector(collector, fragment))
    }
}
