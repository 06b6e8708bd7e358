package com.cyratix.fishing.bean.result.quota

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of QuotaSatisfyListInfo.
 */
class QuotaSatisfyListDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<QuotaSatisfyListInfo>?
) : BaseListBean<QuotaSatisfyListInfo>(code, message, state, errorCode, value)
