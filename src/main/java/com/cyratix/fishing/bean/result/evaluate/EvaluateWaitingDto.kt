package com.cyratix.fishing.bean.result.evaluate

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of EvaluateWaitingInfo.
 */
class EvaluateWaitingDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<EvaluateWaitingInfo>?
) : BasePageBean<EvaluateWaitingInfo>(code, message, state, errorCode, value)
