package com.cyratix.fishing.bean.result.quota

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one QuotaSeizeInfo.
 */
class QuotaSeizeDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: QuotaSeizeInfo?
) : BaseBean<QuotaSeizeInfo>(code, message, state, errorCode, value)
