/*
 * Implements WOCommonHandler as one suspend request that forwards an order through
 * ifmVaServiceOrderForward and returns the AnyDto reply.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward

import com.cyratix.fishing.bean.request.wo.ReqPgForward
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

class WOForwardHandlerAdderServices(val body: ReqPgForward): WOCommonHandler {
    override suspend fun getReqFn(): AnyDto {
        // The body is converted with toComplain before sending, unlike the Pg handler.
        return body.toComplain().let {
            ServiceFactory.woApiService.ifmVaServiceOrderForward(it)
        }
    }
}
