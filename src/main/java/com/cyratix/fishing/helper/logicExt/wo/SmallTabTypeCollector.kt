/*
 * Forwards only SmallTabEvent instances to the wrapped collector. Null and every other value are
 * dropped without error.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment
import kotlinx.coroutines.flow.FlowCollector

class SmallTabTypeCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BaseSmallTabFragment.SmallTabEvent) collector.emit(value)
    }
}
