/*
 * Wraps an untyped flow as a Flow<String>. Each collect call subscribes to the upstream with a
 * fresh FileLogicMessageCollector around the caller's collector.
 */
package com.cyratix.fishing.helper.logicExt.wo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FileLogicMessageFlow(private val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(FileLogicMessageCollector(collector))
}
