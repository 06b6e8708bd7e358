/*
 * Implements WOCommonHandler as one suspend request that forwards an order through
 * propertyOPForward and returns the AnyDto reply.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward

import com.cyratix.fishing.bean.request.wo.ReqPgForward
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

class WOForwardHandlerOP(val body: ReqPgForward): WOCommonHandler {
    override suspend fun getReqFn(): AnyDto {
        // The request sent is the toComplain conversion of body, not body itself.
        return body.toComplain().let {
            ServiceFactory.woApiService.propertyOPForward(it)
        }
    }
}
