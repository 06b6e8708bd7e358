/*
 * Two flows narrowing a Flow<Any> to StaffSelectEvent: StaffSelectFlow casts every value, while
 * StaffSelectFilterFlow skips values of other types.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import com.cyratix.fishing.helper.bus.event.StaffSelectEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将Any对象转换为StaffSelectEvent类型
 */
class StaffSelectFlow(
    private val source: Flow<Any>
) : Flow<StaffSelectEvent> {

    /**
     * Any value that is not a StaffSelectEvent makes the collector's cast throw
     * ClassCastException, which propagates out of this collect.
     */
    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        source.collect(StaffSelectFlowCollector(collector))
    }
}

/**
 * 人员选择事件过滤流
 * 仅透传 [StaffSelectEvent] 类型的事件，过滤掉其他类型的事件。
 *
 * @param flow 底层事件流
 */
class StaffSelectFilterFlow(private val flow: Flow<Any>) : Flow<StaffSelectEvent> {
    override suspend fun collect(collector: FlowCollector<StaffSelectEvent>) {
        flow.collect {
            if (it is StaffSelectEvent) {
                collector.emit(it)
            }
        }
    }
}
