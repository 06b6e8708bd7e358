package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.result.wo.NeoAccountUserDtO
import kotlinx.coroutines.flow.FlowCollector

// Passes on only NeoAccountUserDtO values from the bus
class AccountUserBusCollector<T>(private val collector: FlowCollector<T>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Other value types are skipped, so the bus may carry unrelated events.
        if (value is NeoAccountUserDtO) collector.emit(value as T)
    }
}
