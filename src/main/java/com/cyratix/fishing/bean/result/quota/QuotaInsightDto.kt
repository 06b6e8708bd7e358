package com.cyratix.fishing.bean.result.quota

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one QuotaInsightInfo.
 */
class QuotaInsightDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: QuotaInsightInfo?
) : BaseBean<QuotaInsightInfo>(code, message, state, errorCode, value)
