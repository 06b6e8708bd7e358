package com.cyratix.fishing.bean.result.customer

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one CustomerOcr.
 */
class CustomerOcrDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: CustomerOcr?
) : BaseBean<CustomerOcr>(code, message, state, errorCode, value)
