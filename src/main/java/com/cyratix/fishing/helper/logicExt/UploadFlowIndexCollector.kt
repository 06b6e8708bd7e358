/*
 * Pairs each accepted StringDto with this collector's index before emitting it to the downstream
 * collector.
 */
package com.cyratix.fishing.helper.logicExt

import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.helper.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

class UploadFlowIndexCollector(
    private val collector: FlowCollector<IndexedValue<StringDto>>,
    private val index: Int
) : FlowCollector<StringDto> {

    override suspend fun emit(value: StringDto) {
        // A failure state raises AppException, with the message falling back to a default when
        // null, and this ends the upstream collection.
        if (!value.state) throw AppException(value.message ?: "异常")
        collector.emit(IndexedValue(index, value))
    }
}
