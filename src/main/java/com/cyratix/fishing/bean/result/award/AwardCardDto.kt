package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one AwardCardInfo.
 */
class AwardCardDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: AwardCardInfo?
) : BaseBean<AwardCardInfo>(code, message, state, errorCode, value)
