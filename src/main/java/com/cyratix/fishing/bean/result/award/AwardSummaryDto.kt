package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one AwardSummaryInfo.
 */
class AwardSummaryDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: AwardSummaryInfo?
) : BaseBean<AwardSummaryInfo>(code, message, state, errorCode, value)
