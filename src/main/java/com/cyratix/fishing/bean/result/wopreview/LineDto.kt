package com.cyratix.fishing.bean.result.wopreview

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of LineInfo.
 */
class LineDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<LineInfo>?
) : BaseListBean<LineInfo>(code, message, state, errorCode, value)
