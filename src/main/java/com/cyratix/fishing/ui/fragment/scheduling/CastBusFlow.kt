/*
 * Presents a flow of nullable values as a non-null flow by wrapping each collector in
 * CastBusCollector when collect is called.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CastBusFlow(private val flow: Flow<Any?>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(CastBusCollector(collector))
    }
}
