/*
 * Acts as the collector half of AccountUserPageFilterFlow, matching each account user's pageId
 * against the fragment's toString() text. That text is read afresh at every emission, and the cast
 * assumes every value is a NeoAccountUserDtO.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.result.wo.NeoAccountUserDtO
import kotlinx.coroutines.flow.FlowCollector

class AccountUserPageFilter<T>(
    private val collector: FlowCollector<T>,
    private val fragment: WoCustomerCompanyComplaintEditFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only pass on users selected for this fragment instance
        if ((value as NeoAccountUserDtO).pageId == fragment.toString()) {
            collector.emit(value)
        }
    }
}
