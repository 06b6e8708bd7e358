package com.cyratix.fishing.bean.result.user

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one UserInfo.
 */
class UserInfoDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: UserInfo?
) : BaseBean<UserInfo>(code, message, state, errorCode, value)
