/*
 * Requests a delay in the QC flow. It builds a ReqDelay3 the same way the complaint delay handler
 * does, but sends it to qiOrderDelay.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay

import com.cyratix.fishing.bean.request.wo.ReqDelay3
import com.cyratix.fishing.bean.request.wo.ReqPgDelay
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

class WODelayHandlerQC(private val transInfo: TransferWODelay, val body: ReqPgDelay) : WOCommonHandler {

    override suspend fun getReqFn(): AnyDto {
        // The task id comes from transInfo.taskId, while id, procInstId, extensionDays,
        // applicationDescription and applyFiles come from body. Any other field of body is not
        // sent.
        val delay = ReqDelay3(
            id = body.id,
            procInstId = body.procInstId,
            applyTaskId = transInfo.taskId,
            extensionDays = body.extensionDays,
            applicationDescription = body.applicationDescription,
            applyFiles = body.applyFiles
        )
        return ServiceFactory.woApiService.qiOrderDelay(delay)
    }

}
