package com.cyratix.fishing.bean.result.grid

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of GridTagInfo.
 */
class GridTagDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<GridTagInfo>?
) : BasePageBean<GridTagInfo>(code, message, state, errorCode, value)
