package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of CustomerComplain.
 */
class CustomerComplainDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<CustomerComplain>?
) : BasePageBean<CustomerComplain>(code, message, state, errorCode, value)
