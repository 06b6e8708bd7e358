/*
 * Requests a delay on an inspection work order by building a ReqDelay2 from the shared ReqPgDelay
 * and sending it to inspectOrderDelay.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay

import com.cyratix.fishing.bean.request.wo.ReqDelay2
import com.cyratix.fishing.bean.request.wo.ReqPgDelay
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

/**
 * 延期 操作
 */
class WODelayHandlerOP(val body: ReqPgDelay) : WOCommonHandler {

    override suspend fun getReqFn(): AnyDto {
        // No applyTaskId is set. The request carries only id, procInstId, extensionDays,
        // applicationDescription and applyFiles from body, and everything else in body is left
        // out.
        val delay = ReqDelay2(
            id = body.id,
            procInstId = body.procInstId,
            extensionDays = body.extensionDays,
            applicationDescription = body.applicationDescription,
            applyFiles = body.applyFiles
        )
        return ServiceFactory.woApiService.inspectOrderDelay(delay)
    }

}
