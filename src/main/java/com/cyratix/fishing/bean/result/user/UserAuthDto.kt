package com.cyratix.fishing.bean.result.user

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one UserAuthInfo.
 */
class UserAuthDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: UserAuthInfo?
) : BaseBean<UserAuthInfo>(code, message, state, errorCode, value)
