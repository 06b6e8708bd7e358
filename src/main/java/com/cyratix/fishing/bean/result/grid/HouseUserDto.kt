package com.cyratix.fishing.bean.result.grid

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of HouseUserInfo.
 */
class HouseUserDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<HouseUserInfo>?
) : BaseListBean<HouseUserInfo>(code, message, state, errorCode, value)
