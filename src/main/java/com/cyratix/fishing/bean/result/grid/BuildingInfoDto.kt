package com.cyratix.fishing.bean.result.grid

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of BuildingInfo.
 */
class BuildingInfoDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<BuildingInfo>?
) : BaseListBean<BuildingInfo>(code, message, state, errorCode, value)
