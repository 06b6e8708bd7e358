/*
 * Closes a repair-flow work order by forwarding body unchanged to repairOrderClose and returning
 * the resulting AnyDto.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.close

import com.cyratix.fishing.bean.request.wo.ReqOrderClose
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

class WOCloseHandlerRepair(val body: ReqOrderClose) : WOCommonHandler {

    /**
     * Exceptions from repairOrderClose are not caught here and reach the caller of getReqFn.
     */
    override suspend fun getReqFn(): AnyDto {
        return ServiceFactory.woApiService.repairOrderClose(body)
    }

}
