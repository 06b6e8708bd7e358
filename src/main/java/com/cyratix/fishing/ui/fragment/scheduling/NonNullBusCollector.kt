/*
 * Forwards non-null values to the wrapped collector and drops nulls without error, so downstream
 * code never sees null.
 */
package com.cyratix.fishing.ui.fragment.scheduling

import kotlinx.coroutines.flow.FlowCollector

internal class NonNullBusCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) collector.emit(value)
    }
}
