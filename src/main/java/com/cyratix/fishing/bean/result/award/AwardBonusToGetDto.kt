package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of Double.
 */
class AwardBonusToGetDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<Double>?
) : BaseListBean<Double>(code, message, state, errorCode, value)
