package com.cyratix.fishing.bean.result.pay

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of PayProjectInfo.
 */
class PayProjectDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<PayProjectInfo>?
) : BaseListBean<PayProjectInfo>(code, message, state, errorCode, value)
