/*
 * Requests a delay on a PG work order by passing ReqPgDelay unchanged to pgOrderDelay and
 * returning its AnyDto.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.delay

import com.cyratix.fishing.bean.request.wo.ReqPgDelay
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

/**
 * 延期 PG
 */
class WODelayHandlerPg(val body: ReqPgDelay) : WOCommonHandler {

    /**
     * Unlike the OP, QC and complaint delay handlers, this one does no mapping, so body goes out
     * exactly as built.
     */
    override suspend fun getReqFn(): AnyDto {
        return ServiceFactory.woApiService.pgOrderDelay(body)
    }

}
