package com.cyratix.fishing.bean.result.sign

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of SignList.
 */
class SelectLandmarkDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<SignList>?
) : BaseListBean<SignList>(code, message, state, errorCode, value)
