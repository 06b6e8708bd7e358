/*
 * Type-filters an untyped flow by wrapping each downstream collector in
 * ApproveActionTypeCollector. The output element type stays Any?.
 */
package com.cyratix.fishing.helper.logicExt.wo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApproveActionTypeFlow constructor(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ApproveActionTypeCollector(collector))
    }
}
