package com.cyratix.fishing.bean.result.quota

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one QuotaDetailInfo.
 */
class QuotaDetailDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: QuotaDetailInfo?
) : BaseBean<QuotaDetailInfo>(code, message, state, errorCode, value)
