/*
 * Closes a PG work order by passing the caller's ReqOrderClose unchanged to pgOrderClose and
 * returning its AnyDto.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.close

import com.cyratix.fishing.bean.request.wo.ReqOrderClose
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

/**
 * 工单关闭
 */
class WOCloseHandlerPg(val body: ReqOrderClose) : WOCommonHandler {

    /**
     * Unlike the OP close handler, this sends body without any conversion, so every field set on
     * it goes out.
     */
    override suspend fun getReqFn(): AnyDto {
        return ServiceFactory.woApiService.pgOrderClose(body)
    }

}
