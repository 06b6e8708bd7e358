package com.cyratix.fishing.bean.result.evaluate

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of EvaluateItemInfo.
 */
class EvaluateItemDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<EvaluateItemInfo>?
) : BasePageBean<EvaluateItemInfo>(code, message, state, errorCode, value)
