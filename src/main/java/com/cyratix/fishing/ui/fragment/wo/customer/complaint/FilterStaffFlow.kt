/*
 * Wraps a flow so that its collectors see only events whose id names the given fragment's assignee
 * field, via FilterStaffCollector.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterStaffFlow<T : Any>(private val flow: Flow<T>, private val fragment: WoCustomerCompanyComplaintEditFragment): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(FilterStaffCollector(collector,fragment))
}
