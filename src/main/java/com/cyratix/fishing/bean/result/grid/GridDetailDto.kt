package com.cyratix.fishing.bean.result.grid

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one GridDetailInfo.
 */
class GridDetailDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: GridDetailInfo?
) : BaseBean<GridDetailInfo>(code, message, state, errorCode, value)
