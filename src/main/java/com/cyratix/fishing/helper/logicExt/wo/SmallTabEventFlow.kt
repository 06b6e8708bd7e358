/*
 * Exposes an untyped flow as a flow of SmallTabEvent. Collecting it subscribes to the upstream and
 * hands each item to SmallTabEventCastCollector, which wraps the given collector.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment.SmallTabEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SmallTabEventFlow(private val upstream: Flow<Any?>) : Flow<SmallTabEvent> {
    override suspend fun collect(collector: FlowCollector<SmallTabEvent>) =
        upstream.collect(SmallTabEventCastCollector(collector))
}
