package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of AwardSatisEvalInfo.
 */
class AwardSatisEvalDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<AwardSatisEvalInfo>?
) : BaseListBean<AwardSatisEvalInfo>(code, message, state, errorCode, value)
