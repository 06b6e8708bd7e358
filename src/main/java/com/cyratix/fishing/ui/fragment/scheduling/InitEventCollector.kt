/*
 * Refreshes a SchedulingProgressFragment from bus values. It calls resetAndRefresh for a
 * TabRefreshEvent naming the fragment's mTag, or for the strings DispatchOrder and
 * notificationletter. Any other value is ignored.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

internal class InitEventCollector(val fragment: SchedulingProgressFragment): FlowCollector<Any?> {
  override suspend fun emit(it: Any?) {
    if (it is SchedulingMainFragment.TabRefreshEvent) {
      if (it.eventName == fragment.mTag) {
        fragment.resetAndRefresh()
      }
    } else if (it is String) {
      if(it == "DispatchOrder" || it == "notificationletter") {
        fragment.resetAndRefresh()
      }
    }
  }
}
