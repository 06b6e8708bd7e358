/*
 * Forwards each value of a nullable flow to a non-null collector. A null value makes the cast
 * throw.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

internal class CastBusCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Any)
    }
}
