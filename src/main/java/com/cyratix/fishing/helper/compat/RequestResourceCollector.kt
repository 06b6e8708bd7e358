/*
 * Handles each emitted resource result by first hiding the loading indicator, then either passing
 * the payload to action or showing a toast.
 */
package com.cyratix.fishing.helper.compat

import com.cyratix.fishing.bean.result.wo.OrderResourceDto
import com.cyratix.fishing.bean.result.wo.OrderResourceInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.torravik.common.helper.load.SimpleUiLoadAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理工单资源请求结果
 */
internal class RequestResourceCollector(
    private val action: (OrderResourceInfo) -> Unit,
    private val loadAction: Lazy<SimpleUiLoadAction>,
) : FlowCollector<OrderResourceDto> {

    override suspend fun emit(value: OrderResourceDto) {
        loadAction.value.hide()
        // A successful state with a null payload shows a fixed error toast, while a failed state
        // passes the whole result to toastErrMessage.
        if (value.state) {
            value.value?.let {
                action.invoke(it)
            } ?: toastMessage("数据有误")
        } else toastErrMessage(value)
    }

}
