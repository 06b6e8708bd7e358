package com.cyratix.fishing.bean.biz.menu

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one AuthMenuInfo.
 */
class AuthMenuDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: AuthMenuInfo?
) : BaseBean<AuthMenuInfo>(code, message, state, errorCode, value)
