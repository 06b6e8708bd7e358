/*
 * Passes each VersionDto the flow emits to handleVersionResult, called on the context that
 * CoreService supplies.
 */
package com.cyratix.fishing.component

import android.content.Context
import com.cyratix.fishing.bean.result.common.VersionDto
import com.cyratix.fishing.helper.logicExt.handleVersionResult
import kotlinx.coroutines.flow.FlowCollector

class VersionCollector(private val context: Context) : FlowCollector<VersionDto> {
    override suspend fun emit(value: VersionDto) {
        context.handleVersionResult(value)
    }
}
