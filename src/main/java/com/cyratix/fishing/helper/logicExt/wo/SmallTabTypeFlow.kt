/*
 * Filters an untyped flow down to SmallTabEvent values by wrapping each downstream collector in
 * SmallTabTypeCollector.
 */
package com.cyratix.fishing.helper.logicExt.wo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmallTabTypeFlow constructor(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SmallTabTypeCollector(collector))
    }
}
