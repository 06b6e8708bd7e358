package com.cyratix.fishing.bean.result.rank

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one RankChartInfo.
 */
class RankChartDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: RankChartInfo?
) : BaseBean<RankChartInfo>(code, message, state, errorCode, value)
