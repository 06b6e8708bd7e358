/*
 * Fills the complaint edit fragment's customer fields from each collected NeoAccountUserDtO,
 * replacing the client selection and copying contact, department and classification values.
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.result.wo.NeoAccountUserDtO
import com.cyratix.fishing.bean.widget.SelectItem
import kotlinx.coroutines.flow.FlowCollector

internal class AccountUserCollector<T>(private val fragment: WoCustomerCompanyComplaintEditFragment): FlowCollector<NeoAccountUserDtO> {
    override suspend fun emit(value: NeoAccountUserDtO) {
        // Resets the client list to this one account and selects index 0; a null accountId becomes
        // an empty id.
        fragment.mBinding.vClientName.resetDataList(listOf(SelectItem(value.accountName,value.accountId?:"")),0)
        fragment.mBinding.vPeople.setInputValue(value.ownerName.toString())
        fragment.mBinding.vPhone.setInputValue(value.phone.toString())
        fragment.mBinding.vDepartment.setInputValue(value.dimDepart.toString())
        // The department is locked once it has been filled from the account.
        fragment.mBinding.vDepartment.isEnabled = false
        fragment.customer_classification_id = value.customerClassId.toString()
        fragment.customer_classification_name = value.className.toString()
    }
}
