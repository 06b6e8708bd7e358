/*
 * Closes an inquiry-flow work order by passing body, as given, to inquiryOrderClose and returning
 * its AnyDto.
 */
package com.cyratix.fishing.ui.fragment.wo.common.wohandle.close

import com.cyratix.fishing.bean.request.wo.ReqOrderClose
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.wohandle.WOCommonHandler

class WOCloseHandlerInquiry(val body: ReqOrderClose) : WOCommonHandler {

    override suspend fun getReqFn(): AnyDto {
        // Errors thrown by inquiryOrderClose are not caught here and reach the caller of getReqFn.
        return ServiceFactory.woApiService.inquiryOrderClose(body)
    }

}
