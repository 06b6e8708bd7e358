/*
 * Turns a nullable flow into a non-null one by collecting it through NonNullBusCollector each time
 * it is collected.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullBusFlow(private val flow: Flow<Any?>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(NonNullBusCollector(collector))
    }
}
