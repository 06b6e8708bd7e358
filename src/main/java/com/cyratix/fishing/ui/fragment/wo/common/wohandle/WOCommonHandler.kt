package com.cyratix.fishing.ui.fragment.wo.common.wohandle

import com.cyratix.fishing.bean.result.base.AnyDto

/**
 * One work-order action (forward, close, delay) of one flow: builds and sends its request.
 */
interface WOCommonHandler {
    suspend fun getReqFn(): AnyDto
}
