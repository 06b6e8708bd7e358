package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one AwardSatisfactionInfo.
 */
class AwardSatisfactionDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: AwardSatisfactionInfo?
) : BaseBean<AwardSatisfactionInfo>(code, message, state, errorCode, value)
