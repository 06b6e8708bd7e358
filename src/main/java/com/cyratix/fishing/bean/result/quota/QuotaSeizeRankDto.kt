package com.cyratix.fishing.bean.result.quota

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one QuotaSeizeRankList.
 */
class QuotaSeizeRankDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: QuotaSeizeRankList?
) : BaseBean<QuotaSeizeRankList>(code, message, state, errorCode, value)
