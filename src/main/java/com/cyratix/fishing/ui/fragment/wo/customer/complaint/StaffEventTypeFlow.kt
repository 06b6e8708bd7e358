/*
 * Keeps only StaffSelectEvent values from an untyped upstream but still emits them typed as Any?,
 * the input type StaffEventCastFlow accepts.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaffEventTypeFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StaffEventTypeCollector(collector))
    }
}
