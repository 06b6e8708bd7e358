package com.cyratix.fishing.bean.result.pay

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one ReceiveCodeInfo.
 */
class ReceiveCodeDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ReceiveCodeInfo?
) : BaseBean<ReceiveCodeInfo>(code, message, state, errorCode, value)
