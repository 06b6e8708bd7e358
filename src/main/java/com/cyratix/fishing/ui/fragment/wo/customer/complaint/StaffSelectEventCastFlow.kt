/*
 * Presents an untyped flow as a flow of StaffSelectEvent by wrapping each downstream collector in
 * StaffSelectEventCastCollector, casting every emitted value.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StaffSelectEventCastFlow(
    private val flow: Flow<Any?>,
) : Flow<StaffSelectEvent> {
    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        flow.collect(StaffSelectEventCastCollector(collector))
    }
}
