/*
 * Wraps a Flow<Any> so collecting it yields only StaffSelectEvent values, still typed as Any, via
 * a new TypeBusFlowCollector per collect.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤StaffSelectEvent类型
 */
class TypeBusFlow(
    private val source: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(TypeBusFlowCollector(collector))
    }
}
