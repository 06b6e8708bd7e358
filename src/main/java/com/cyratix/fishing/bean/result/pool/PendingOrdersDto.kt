/*
 * Typed response wrapper that passes the code, message, state, error code and a page of
 * PendingOrdersInfo straight to BasePageBean.
 */
package com.cyratix.fishing.bean.result.pool

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

class PendingOrdersDto(code: Int,
                       message: String?,
                       state: Boolean,
                       errorCode: String?,
                       value: ResultPage<PendingOrdersInfo>?) : BasePageBean<PendingOrdersInfo>(code, message, state, errorCode, value)
