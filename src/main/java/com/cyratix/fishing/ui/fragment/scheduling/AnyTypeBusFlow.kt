/*
 * Presents a Flow<Any?> as a Flow<Any> by collecting upstream through AnyTypeBusCollector, which
 * casts each value to non-null Any.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 流转换器，接收任意类型的事件 */
class AnyTypeBusFlow(
    private val upstream: Flow<Any?>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(AnyTypeBusCollector(collector))
    }
}
