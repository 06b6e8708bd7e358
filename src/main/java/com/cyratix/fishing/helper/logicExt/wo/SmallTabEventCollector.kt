/*
 * Turns small-tab events into calls on an index callback. SmallTabEventCastCollector casts each
 * incoming value to SmallTabEvent and passes it on, and SmallTabEventCollector hands the event's
 * index to action.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment
import kotlinx.coroutines.flow.FlowCollector
import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment.SmallTabEvent

class SmallTabEventCollector(private val action: (index: Int) -> Unit) :
    FlowCollector<BaseSmallTabFragment.SmallTabEvent> {
    override suspend fun emit(value: BaseSmallTabFragment.SmallTabEvent) {
        action(value.index)
    }
}

internal class SmallTabEventCastCollector<T>(private val downstream: FlowCollector<SmallTabEvent>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a SmallTabEvent, including null, makes this cast throw.
        downstream.emit(value as SmallTabEvent)
    }
}
