package com.cyratix.fishing.bean.result.quota

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of SimpleOrgInfo.
 */
class SimpleOrgDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<SimpleOrgInfo>?
) : BaseListBean<SimpleOrgInfo>(code, message, state, errorCode, value)
