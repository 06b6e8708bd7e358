/*
 * Tags each successful StringDto with the index supplied at construction and passes it to the
 * wrapped collector.
 */
package com.cyratix.fishing.helper.logicExt

import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.helper.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

class UploadFlowHostSecondIndexCollector(
    private val collector: FlowCollector<IndexedValue<StringDto>>,
    private val index: Int
) : FlowCollector<StringDto> {

    override suspend fun emit(value: StringDto) {
        // A result whose state is false throws AppException instead, so nothing is emitted for it.
        if (!value.state) throw AppException(value.message ?: "异常")
        collector.emit(IndexedValue(index, value))
    }
}
