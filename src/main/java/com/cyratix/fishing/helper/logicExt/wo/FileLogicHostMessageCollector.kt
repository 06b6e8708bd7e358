/*
 * Passes each value to a collector of strings, converting values of any declared type to String on
 * the way.
 */
package com.cyratix.fishing.helper.logicExt.wo

import kotlinx.coroutines.flow.FlowCollector

internal class FileLogicHostMessageCollector<T>(private val downstream: FlowCollector<String>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-String or null value makes this cast, and so emit, throw.
        downstream.emit(value as String)
    }
}
