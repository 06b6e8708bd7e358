/*
 * Wraps an upstream bus flow as a typed flow, so each collect call collects the upstream through
 * the matching cast collector.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

class AsTypeBusFlow<T>(private val upstream: Flow<Any?>) : Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {
    upstream.collect(AsTypeBusCollector(collector))
  }
}

class StaffAsTypeBusFlow(
    private val upstream: Flow<Any>
) : Flow<StaffSelectEvent> {
    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        // Casting happens per value during collection, not when the flow is built.
        upstream.collect(StaffAsTypeBusCollector(collector))
    }
}
