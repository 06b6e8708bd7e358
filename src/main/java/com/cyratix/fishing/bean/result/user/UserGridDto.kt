package com.cyratix.fishing.bean.result.user

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of UserGridInfo.
 */
class UserGridDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<UserGridInfo>?
) : BaseListBean<UserGridInfo>(code, message, state, errorCode, value)
