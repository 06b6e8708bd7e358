/*
 * Narrows a flow of account users to those tagged for one fragment instance. Each collect wraps
 * the downstream collector in AccountUserPageFilter, which keeps the fragment reference for the
 * whole collection.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.result.wo.NeoAccountUserDtO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountUserPageFilterFlow(
    private val flow: Flow<NeoAccountUserDtO>,
    private val fragment: WoCustomerCompanyComplaintEditFragment,
) : Flow<NeoAccountUserDtO> {
    override suspend fun collect(collector: FlowCollector<NeoAccountUserDtO>) {
        flow.collect(AccountUserPageFilter(collector, fragment))
    }
}
