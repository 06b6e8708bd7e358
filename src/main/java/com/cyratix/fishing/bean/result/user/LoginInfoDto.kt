package com.cyratix.fishing.bean.result.user

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one LoginInfo.
 */
class LoginInfoDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: LoginInfo?
) : BaseBean<LoginInfo>(code, message, state, errorCode, value)
