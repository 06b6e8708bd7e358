package com.cyratix.fishing.bean.result.user

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one UserContactInfo.
 */
class UserContactDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: UserContactInfo?
) : BaseBean<UserContactInfo>(code, message, state, errorCode, value)
