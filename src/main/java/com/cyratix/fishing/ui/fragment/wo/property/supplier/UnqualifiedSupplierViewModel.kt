/*
 * Backs the supplier-nonconformity form as a chain of picks. The supplier list is loaded for an
 * org and line, and the check items for a supplier and contract type. Each pick sits in its
 * selected-item LiveData next to its list. onSubmit sends the picks by name, with the org value,
 * line key, summary and deadline, through the inherited create.
 */
package com.cyratix.fishing.ui.fragment.wo.property.supplier

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.logicExt.wo.toLiveValue
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.property.base.BaseFollowUpViewModel

/**
 * 供方不合格单 of a failed check item: the supplier of the line, the contract item checked and the
 * marks deducted; the checked unit's manager follows it up by the correction deadline.
 */
class UnqualifiedSupplierViewModel(state: SavedStateHandle) : BaseFollowUpViewModel(state, "supplier_disqualification_flow") {

    val mSelectedSupplier = MutableLiveData<SelectItem?>()
    val mSupplierList = MutableLiveData<List<SelectItem>>()
    val mSelectedContractType = MutableLiveData<SelectItem?>()
    val mContractTypeList = MutableLiveData<List<SelectItem>>()
    val mBeCheckedItem = MutableLiveData<SelectItem?>()
    val mBeCheckedList = MutableLiveData<List<SelectItem>>()
    val mSelectedDeductMark = MutableLiveData<SelectItem?>()
    val mDeductMarkList = MutableLiveData<List<SelectItem>>()

    fun loadSupplierList(orgId: String, professional: String) = launchLoading {
        ServiceFactory.woApiService.supplierList(orgId, professional).toLiveValue(mSupplierList)
    }

    /**
     * Both arguments come from the supplier and contract-type picks, so call this only after both
     * are made.
     */
    fun loadBeChecedList(supplierId: String, contractType: String) = launchLoading {
        ServiceFactory.woApiService.supplierCheckItems(supplierId, contractType).toLiveValue(mBeCheckedList)
    }

    fun onSubmit(org: SelectItem, professional: SelectItem, deadline: String, done: () -> Unit) {
        // Each pick is sent by name, and as null when unset; only the success handler is passed,
        // and it just calls done.
        create(mapOf(
            "projectId" to org.value, "line" to professional.key, "summary" to summary(), "deadline" to deadline,
            "supplier_name" to mSelectedSupplier.value?.name, "contract_type" to mSelectedContractType.value?.name,
            "check_item" to mBeCheckedItem.value?.name, "deduct_marks" to mSelectedDeductMark.value?.name,
        ), { done() })
    }
}
