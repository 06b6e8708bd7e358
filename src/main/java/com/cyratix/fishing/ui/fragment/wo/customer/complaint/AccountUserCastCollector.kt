/*
 * Lets a NeoAccountUserDtO collector take values of any type by casting each value before
 * forwarding it; a null or other type throws.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.result.wo.NeoAccountUserDtO
import kotlinx.coroutines.flow.FlowCollector

internal class AccountUserCastCollector<T>(
    private val collector: FlowCollector<NeoAccountUserDtO>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as NeoAccountUserDtO)
    }
}
