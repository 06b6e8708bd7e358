/*
 * Wraps an untyped bus flow so that its collectors receive only StaffSelectEvent values, via
 * AsTypeBusCollector1.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AsTypeBusFlow1<T>(private val flow: Flow<Any>): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(AsTypeBusCollector1(collector))
}
