package com.cyratix.fishing.bean.request.wo.handle

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of PunishUserInfo.
 */
class PunishUserDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<PunishUserInfo>?
) : BaseListBean<PunishUserInfo>(code, message, state, errorCode, value)
