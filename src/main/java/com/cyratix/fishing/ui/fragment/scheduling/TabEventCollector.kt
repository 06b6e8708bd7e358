/*
 * Reacts to bus events for the distributed fragment by resetting and refreshing its list. It does
 * this for a tab refresh event whose name equals the fragment's tag, or for the exact string
 * dispatchorder.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

internal class TabEventCollector(private val fragment: SchedulingDistributedFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value, including other strings and tab events for other tags, is ignored.
        when (value) {
            is SchedulingMainFragment.TabRefreshEvent -> if (value.eventName == fragment.mTag) {
                fragment.resetAndRefresh()
            }

            is String -> if (value == "dispatchorder") {
                fragment.resetAndRefresh()
            }
        }
    }
}
