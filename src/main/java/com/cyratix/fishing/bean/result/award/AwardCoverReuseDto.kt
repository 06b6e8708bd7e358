package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one AwardCoverReuseInfo.
 */
class AwardCoverReuseDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: AwardCoverReuseInfo?
) : BaseBean<AwardCoverReuseInfo>(code, message, state, errorCode, value)
