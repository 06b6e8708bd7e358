package com.cyratix.fishing.bean.result.evaluate

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of EvaluateInfo.
 */
class EvaluateInfoDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<EvaluateInfo>?
) : BasePageBean<EvaluateInfo>(code, message, state, errorCode, value)
