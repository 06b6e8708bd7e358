/*
 * Closes a complaint-flow work order by passing the caller's ReqOrderClose unchanged to
 * complaintOrderClose; body is the handler's only state.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.close

import com.cyratix.fishing.bean.request.wo.ReqOrderClose
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

class WOCloseHandlerComplain(val body: ReqOrderClose) : WOCommonHandler {

    override suspend fun getReqFn(): AnyDto {
        // Any failure from the service call is not caught here and reaches whoever calls getReqFn.
        return ServiceFactory.woApiService.complaintOrderClose(body)
    }

}
