/*
 * Makes the fragment reset and reload its data for each TabRefreshEvent received; the event's
 * fields are not read.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

/** 流收集器，重置并刷新页面数据 */
class ResetRefreshCollector(
    private val fragment: SchedulingProgressFragment
) : FlowCollector<SchedulingMainFragment.TabRefreshEvent> {
    override suspend fun emit(value: SchedulingMainFragment.TabRefreshEvent) {
        fragment.resetAndRefresh()
    }
}
