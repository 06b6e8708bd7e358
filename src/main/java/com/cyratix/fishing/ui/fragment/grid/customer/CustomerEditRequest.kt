package com.cyratix.fishing.ui.fragment.grid.customer

import com.cyratix.fishing.bean.request.ReqCustomerEdit
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.customer.CustomerDto
import com.cyratix.fishing.bean.result.customer.CustomerOcrDto
import com.cyratix.fishing.bean.result.wo.ComplaintDto
import com.cyratix.fishing.bean.transfer.TransCustomerAction
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

//================================================================================
// 客户编辑: requests
//================================================================================

/** ID-card OCR of a photo; [url] carries the card type. */
internal fun ocrSimpleRequest(url: String, part: MultipartBody.Part): Flow<CustomerOcrDto> =
    simpleRequest { ServiceFactory.apiService.orcTtestation(url, part) }

/** The dictionaries of the form; the receiver joins their keys with commas. */
internal fun String.dictSimpleRequest(): Flow<ComplaintDto> =
    simpleRequest { ServiceFactory.woApiService.queryDictList(this) }

/** The customer the form edits (TransCustomerAction under "data"). */
internal fun customerSimpleRequest(fragment: CustomerEditFragment): Flow<CustomerDto> {
    val action = fragment.arguments?.getSerializable("data") as? TransCustomerAction
    return simpleRequest { ServiceFactory.apiService.customerInfo(action?.customerId.orEmpty()) }
}

/** Adds the customer to the house. */
internal fun addSimpleRequest(req: ReqCustomerEdit): Flow<AnyDto> =
    simpleRequest { ServiceFactory.apiService.customerAdd(req) }

/** Saves the edited customer. */
internal fun editSimpleRequest(req: ReqCustomerEdit): Flow<AnyDto> =
    simpleRequest { ServiceFactory.apiService.customerEdit(req) }
