package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of ComplaintInfo.
 */
class ComplaintDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<ComplaintInfo>?
) : BaseListBean<ComplaintInfo>(code, message, state, errorCode, value)
