package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of AwardWOTaskInfo.
 */
class AwardWOTaskDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<AwardWOTaskInfo>?
) : BasePageBean<AwardWOTaskInfo>(code, message, state, errorCode, value)
