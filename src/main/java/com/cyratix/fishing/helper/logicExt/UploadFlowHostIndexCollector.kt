/*
 * Forwards each successful StringDto downstream, paired with the fixed index given at
 * construction.
 */
package com.cyratix.fishing.helper.logicExt

import com.cyratix.fishing.bean.result.base.StringDto
import com.cyratix.fishing.helper.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

class UploadFlowHostIndexCollector(
    private val collector: FlowCollector<IndexedValue<StringDto>>,
    private val index: Int
) : FlowCollector<StringDto> {

    override suspend fun emit(value: StringDto) {
        // A false state ends collection by throwing AppException, with a default message when none
        // is given.
        if (!value.state) throw AppException(value.message ?: "异常")
        collector.emit(IndexedValue(index, value))
    }
}
