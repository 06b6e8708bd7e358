package com.cyratix.fishing.helper.logicExt.wo

import com.cyratix.fishing.ui.fragment.wo.common.BaseSmallTabFragment
import kotlinx.coroutines.flow.FlowCollector

class SmallTabEventCollector(private val action: (index: Int) -> Unit) :
    FlowCollector<BaseSmallTabFragment.SmallTabEvent> {
    override suspend fun emit(value: BaseSmallTabFragment.SmallTabEvent) {
        // Only the tab index is handed to the action.
        action(value.index)
    }
}
