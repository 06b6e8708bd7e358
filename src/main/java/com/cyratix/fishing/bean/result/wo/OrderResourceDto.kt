package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one OrderResourceInfo.
 */
class OrderResourceDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: OrderResourceInfo?
) : BaseBean<OrderResourceInfo>(code, message, state, errorCode, value)
