package com.cyratix.fishing.bean.result.user

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one UserBaseInfo.
 */
class UserBaseDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: UserBaseInfo?
) : BaseBean<UserBaseInfo>(code, message, state, errorCode, value)
