/*
 * Presents an untyped flow as a flow of strings: collecting it collects the upstream through
 * FileLogicHostMessageCollector, which casts each item before handing it to the given collector.
 */
package com.cyratix.fishing.helper.logicExt.wo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FileLogicHostMessageFlow(private val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(FileLogicHostMessageCollector(collector))
}
