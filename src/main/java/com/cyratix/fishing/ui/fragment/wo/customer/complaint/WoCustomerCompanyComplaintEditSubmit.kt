/*
 * Builds a company complaint submission from form values fixed at construction plus an image list
 * given later, and returns a flow that sends it. The customer classification and approval data are
 * read from the fragment only when invoke runs, not when the object is built. The submission runs
 * on the IO dispatcher and goes through composeDeny(true).
 */
package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.result.wo.CompanyComplainSubmitDetail
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.helper.ext.composeDeny
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class WoCustomerCompanyComplaintEditSubmit(
    private val desc: String,
    private val clientName: SelectItem,
    private val fragment: WoCustomerCompanyComplaintEditFragment,
    private val phone: String,
    private val department: String,
    private val contactName: String,
    private val method: SelectItem,
    private val region: SelectItem,
    private val project: SelectItem?,
    private val complaintType: SelectItem,
    private val staff: SelectItem?,
    private val category: SelectItem?,
    private val urgent: SelectItem,
    private val assign: SelectItem,
) {
    fun invoke(imgList: String): Flow<BaseBean<*>> {
        // Arguments are positional, and the name/value order differs between fields (clientName,
        // staff and assign give name first; method, region and the rest give value first), so each
        // pair must match the constructor's order.
        val submitDetail = CompanyComplainSubmitDetail(
            imgList, desc, "0", clientName.name, clientName.value,
            fragment.customer_classification_id, fragment.customer_classification_name, phone, department, contactName,
            "", method.value, method.name, region.value, region.name,
            project?.value, project?.name, complaintType.value, complaintType.name, staff?.name, staff?.value, category?.value, category?.name,
            urgent.value, assign.name, assign.value,
            if (fragment.approvalDetailInfo == null) "" else {
                // With approval data, original_id is used unless it is exactly "", in which case
                // id_ is used; a null original_id is passed on as null.
                if (fragment.approvalDetailInfo?.original_id == "") fragment.approvalDetailInfo?.id_ else fragment.approvalDetailInfo?.original_id
            }, "", if (fragment.approvalDetailInfo == null) "" else "1"
        )
        // The request object is the flow's body, so nothing is sent until the returned flow is
        // collected.
        return flow(WoCustomerCompanyComplaintEditSubmitRequest(submitDetail)).flowOn(Dispatchers.IO).composeDeny(true)
    }
}
