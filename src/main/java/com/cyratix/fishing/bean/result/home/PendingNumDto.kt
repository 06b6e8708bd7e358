package com.cyratix.fishing.bean.result.home

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one PendingNumInfo.
 */
class PendingNumDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: PendingNumInfo?
) : BaseBean<PendingNumInfo>(code, message, state, errorCode, value)
