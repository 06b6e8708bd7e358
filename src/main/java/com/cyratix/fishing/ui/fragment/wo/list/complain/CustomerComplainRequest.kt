package com.cyratix.fishing.ui.fragment.wo.list.complain

import com.cyratix.fishing.bean.request.page.ReqPage
import com.cyratix.fishing.bean.result.wo.CustomerComplain
import com.cyratix.fishing.bean.result.wo.CustomerComplainDto
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import kotlinx.coroutines.flow.FlowCollector

/** 客户投诉列表请求, 作为 flow 的发射块; status 为列表页签类型 **/
internal fun CustomerComplainSimpleRequest(
    status: Int,
    filter: ReqPage,
): suspend FlowCollector<CustomerComplainDto>.() -> Unit = {
    val result = ServiceFactory.woApiService.customerComplainList(status, filter)
    if (result.noAuth) throw AppNoAuthException(result.message ?: "未授权受用")
    emit(result)
}

/** 列表加载失败: 交给列表显示错误 **/
internal fun CustomerComplainLoadError(
    fragment: BaseListFragment<*, CustomerComplain>,
): suspend FlowCollector<CustomerComplainDto>.(Throwable) -> Unit = {
    fragment.onResultError(it.message)
}
