package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one AwardItemBillInfo.
 */
class AwardItemBillDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: AwardItemBillInfo?
) : BaseBean<AwardItemBillInfo>(code, message, state, errorCode, value)
