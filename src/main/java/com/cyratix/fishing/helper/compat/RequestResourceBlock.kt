/*
 * Loads a work-order resource by id and passes it to action: the request runs on the IO
 * dispatcher, and its results go to RequestResourceCollector.
 */
package com.cyratix.fishing.helper.compat

import com.cyratix.fishing.bean.result.wo.OrderResourceDto
import com.cyratix.fishing.bean.result.wo.OrderResourceInfo
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.simpleRequest
import com.torravik.common.helper.load.SimpleUiLoadAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * 请求工单资源，成功后回调 action
 */
suspend fun requestResourceBlock(
    loadAction: Lazy<SimpleUiLoadAction>,
    id: String,
    action: (OrderResourceInfo) -> Unit,
) {
    loadAction.value.show()
    simpleRequest<OrderResourceDto>(id)
        .flowOn(Dispatchers.IO)
        .composeDeny(true)
        .catch { loadAction.value.hide() }
        .collect(RequestResourceCollector(action, loadAction))
}
