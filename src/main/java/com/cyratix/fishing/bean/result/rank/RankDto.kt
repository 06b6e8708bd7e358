package com.cyratix.fishing.bean.result.rank

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of RankChartDetail.
 */
class RankDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<RankChartDetail>?
) : BaseListBean<RankChartDetail>(code, message, state, errorCode, value)
