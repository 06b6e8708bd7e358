/*
 * Passes only UserRefreshEvent values downstream and silently drops every other value, including
 * null.
 */
package com.cyratix.fishing.helper.logicExt

import com.cyratix.fishing.component.UserRefreshEvent
import kotlinx.coroutines.flow.FlowCollector

class UserRefreshFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is UserRefreshEvent) collector.emit(value)
    }
}
