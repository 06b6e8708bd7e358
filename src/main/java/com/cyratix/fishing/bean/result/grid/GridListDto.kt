package com.cyratix.fishing.bean.result.grid

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one GridListInfo.
 */
class GridListDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: GridListInfo?
) : BaseBean<GridListInfo>(code, message, state, errorCode, value)
