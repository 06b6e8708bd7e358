package com.cyratix.fishing.bean.result.sign

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one SignResult.
 */
class SignResultDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: SignResult?
) : BaseBean<SignResult>(code, message, state, errorCode, value)
