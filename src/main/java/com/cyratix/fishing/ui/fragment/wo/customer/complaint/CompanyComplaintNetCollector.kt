/*
 * Handles each network result for the company complaint edit fragment by passing a bean whose
 * state is true to the result callback and toasting the error of any other bean.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.result.base.BaseStateBean
import com.cyratix.fishing.helper.logicExt.toastErrMessage

import kotlinx.coroutines.flow.FlowCollector

internal class CompanyComplaintNetCollector<T : BaseStateBean>(
    private val fragment: WoCustomerCompanyComplaintEditFragment,
    private val result: (T) -> Unit,
) : FlowCollector<T> {

    override suspend fun emit(bean: T) {
        // Hidden before the branch, so the loading indicator clears on success and failure alike.
        fragment.mLoadAction.hide()
        if (bean.state) {
            result(bean)
        } else toastErrMessage(bean)
    }
}
