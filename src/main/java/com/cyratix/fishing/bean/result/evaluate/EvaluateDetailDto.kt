package com.cyratix.fishing.bean.result.evaluate

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of EvaluateDetailInfo.
 */
class EvaluateDetailDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<EvaluateDetailInfo>?
) : BaseListBean<EvaluateDetailInfo>(code, message, state, errorCode, value)
