/*
 * Forwards each version result the flow emits to handleUniVersionResult, called on the context
 * that CoreService passes in as itself.
 */
package com.cyratix.fishing.component

import android.content.Context
import com.cyratix.fishing.bean.result.common.VersionUniDto
import com.cyratix.fishing.helper.uni.handleUniVersionResult
import kotlinx.coroutines.flow.FlowCollector

class UniVersionCollector(private val context: Context) : FlowCollector<VersionUniDto> {
    override suspend fun emit(value: VersionUniDto) {
        context.handleUniVersionResult(value)
    }
}
