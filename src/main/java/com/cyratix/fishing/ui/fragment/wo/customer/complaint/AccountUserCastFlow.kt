/*
 * Presents an untyped flow as a flow of NeoAccountUserDtO: each collect wraps the downstream
 * collector in AccountUserCastCollector, so every value is cast as it arrives.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.result.wo.NeoAccountUserDtO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountUserCastFlow(
    private val flow: Flow<Any?>,
) : Flow<NeoAccountUserDtO> {
    override suspend fun collect(collector: FlowCollector<NeoAccountUserDtO>) {
        flow.collect(AccountUserCastCollector(collector))
    }
}
