package com.cyratix.fishing.ui.fragment.wo.customer.complaint

import com.cyratix.fishing.bean.result.base.BaseBean
import com.cyratix.fishing.bean.result.wo.CompanyComplainSubmitDetail
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import kotlinx.coroutines.flow.FlowCollector

/** 提交公司投诉, 作为 flow 的发射块 **/
internal fun WoCustomerCompanyComplaintEditSubmitRequest(
    detail: CompanyComplainSubmitDetail,
): suspend FlowCollector<BaseBean<*>>.() -> Unit = {
    val result = ServiceFactory.woApiService.submitCompanyComplain(detail)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    emit(result)
}
