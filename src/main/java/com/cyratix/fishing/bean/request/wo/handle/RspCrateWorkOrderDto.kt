package com.cyratix.fishing.bean.request.wo.handle

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer of a created work order; the payload is its id.
 */
class RspCrateWorkOrderDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: String?
) : BaseBean<String>(code, message, state, errorCode, value)
