/*
 * Closes an inspection work order. It takes the shared ReqOrderClose but converts it to
 * ReqOrderClose2 before calling inspectOrderClose.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.close

import com.cyratix.fishing.bean.request.wo.ReqOrderClose
import com.cyratix.fishing.bean.request.wo.ReqOrderClose2
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

class WOCloseHandlerOP(val body: ReqOrderClose) : WOCommonHandler {

    override suspend fun getReqFn(): AnyDto {
        // Only id, procInstId, applyTaskId, applicationDescription and applyFiles are copied. Any
        // other value set on body is never sent, so a new field there must also be mapped here.
        val close = ReqOrderClose2(
            id = body.id,
            procInstId = body.procInstId,
            applyTaskId = body.applyTaskId,
            applicationDescription = body.applicationDescription,
            applyFiles = body.applyFiles
        )
        return ServiceFactory.woApiService.inspectOrderClose(close)
    }

}
