package com.cyratix.fishing.bean.result.customer

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one CustomerInfo.
 */
class CustomerDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: CustomerInfo?
) : BaseBean<CustomerInfo>(code, message, state, errorCode, value)
