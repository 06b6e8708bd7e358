/*
 * Implements WOCommonHandler as one suspend request that forwards an order through pgOrderForward
 * and returns the AnyDto reply.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.forward

import com.cyratix.fishing.bean.request.wo.ReqPgForward
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

class WOForwardHandlerPg(val body: ReqPgForward): WOCommonHandler {
    override suspend fun getReqFn(): AnyDto {
        // Of these forward handlers, only this one sends body as it is, without toComplain.
        return ServiceFactory.woApiService.pgOrderForward(body)
    }
}
