package com.cyratix.fishing.bean.result.quota

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of QuotaInsightRankInfo.
 */
class QuotaInsightRankDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<QuotaInsightRankInfo>?
) : BasePageBean<QuotaInsightRankInfo>(code, message, state, errorCode, value)
