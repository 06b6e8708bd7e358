package com.cyratix.fishing.bean.result.home

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of SimplePendingTypeInfo.
 */
class SimplePendingTypeDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<SimplePendingTypeInfo>?
) : BaseListBean<SimplePendingTypeInfo>(code, message, state, errorCode, value)
