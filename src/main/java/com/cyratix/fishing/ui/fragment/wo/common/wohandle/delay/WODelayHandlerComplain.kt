/*
 * Requests a delay on a complaint work order. It merges two inputs into a ReqDelay3: the task id
 * from transInfo and the remaining fields from body. The result is sent to complaintOrderDelay.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay

import com.cyratix.fishing.bean.request.wo.ReqDelay3
import com.cyratix.fishing.bean.request.wo.ReqPgDelay
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.transfer.TransferWODelay
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

class WODelayHandlerComplain(private val transInfo: TransferWODelay, val body: ReqPgDelay) : WOCommonHandler {

    override suspend fun getReqFn(): AnyDto {
        // applyTaskId is read from transInfo.taskId, not from body, so transInfo must be set up
        // before getReqFn runs. The other five fields are copied from body.
        val delay = ReqDelay3(
            id = body.id,
            procInstId = body.procInstId,
            applyTaskId = transInfo.taskId,
            extensionDays = body.extensionDays,
            applicationDescription = body.applicationDescription,
            applyFiles = body.applyFiles
        )
        return ServiceFactory.woApiService.complaintOrderDelay(delay)
    }

}
