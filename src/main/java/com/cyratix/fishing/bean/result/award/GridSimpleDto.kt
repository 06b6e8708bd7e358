package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of GridSimpleInfo.
 */
class GridSimpleDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<GridSimpleInfo>?
) : BaseListBean<GridSimpleInfo>(code, message, state, errorCode, value)
