/*
 * Strips non-StaffSelectEvent values from an untyped flow through StaffSelectEventTypeFilter; the
 * output stays typed Any? for a later cast.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StaffSelectEventTypeFilterFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(StaffSelectEventTypeFilter(collector))
    }
}
