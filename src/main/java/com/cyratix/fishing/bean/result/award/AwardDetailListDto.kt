package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one AwardDetailListInfo.
 */
class AwardDetailListDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: AwardDetailListInfo?
) : BaseBean<AwardDetailListInfo>(code, message, state, errorCode, value)
