package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment.SmallTabEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SmallTabEventCastCollector<T>(private val downstream: FlowCollector<SmallTabEvent>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-SmallTabEvent value throws here, ending the collection.
        downstream.emit(value as SmallTabEvent)
    }
}
