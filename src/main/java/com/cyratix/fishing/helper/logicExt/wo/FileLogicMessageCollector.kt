/*
 * Forwards each incoming value to a collector of strings after casting it to String.
 */
package com.cyratix.fishing.helper.logicExt.wo

import kotlinx.coroutines.flow.FlowCollector

internal class FileLogicMessageCollector<T>(private val downstream: FlowCollector<String>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Anything that is not a String, including null, fails this cast and throws out of emit.
        downstream.emit(value as String)
    }
}
