package com.cyratix.fishing.bean.result.call

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of CallWoInfo.
 */
class CallWoDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<CallWoInfo>?
) : BasePageBean<CallWoInfo>(code, message, state, errorCode, value)
