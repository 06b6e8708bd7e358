package com.cyratix.fishing.bean.result.award

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of DicTypeInfo.
 */
class DicTypeDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<DicTypeInfo>?
) : BaseListBean<DicTypeInfo>(code, message, state, errorCode, value)
