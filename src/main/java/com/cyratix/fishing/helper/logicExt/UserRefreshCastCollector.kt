/*
 * Forwards every value downstream after casting it to UserRefreshEvent.
 */
package com.cyratix.fishing.helper.logicExt

import com.cyratix.fishing.component.UserRefreshEvent
import kotlinx.coroutines.flow.FlowCollector

class UserRefreshCastCollector(
    private val collector: FlowCollector<UserRefreshEvent>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value of another type throws ClassCastException, and null also fails the cast.
        val uv = value as UserRefreshEvent
        collector.emit(uv)
    }
}
