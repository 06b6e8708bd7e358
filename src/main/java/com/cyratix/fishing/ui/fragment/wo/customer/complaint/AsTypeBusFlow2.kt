/*
 * Casts every value of an untyped bus flow to StaffSelectEvent through AsTypeBusCollector2, so the
 * source must emit nothing else.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AsTypeBusFlow2(private val flow: Flow<Any>): Flow<StaffSelectEvent> {
    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) = flow.collect(AsTypeBusCollector2(collector))
}
