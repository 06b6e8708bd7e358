/*
 * Adapts untyped bus values for typed collectors by casting each value before passing it on to the
 * wrapped downstream collector.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

class AsTypeBusCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value!=null){
      // Nulls never get here; this cast to erased T is unchecked, so a wrong type only fails where
      // downstream uses the value.
      downstream.emit(value as T)
    }
  }
}

class StaffAsTypeBusCollector<T>(
    private val downstream: FlowCollector<StaffSelectEvent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as StaffSelectEvent)
    }
}
