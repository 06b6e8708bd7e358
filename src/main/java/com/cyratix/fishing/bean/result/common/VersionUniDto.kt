package com.cyratix.fishing.bean.result.common

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of VersionUniInfo.
 */
class VersionUniDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<VersionUniInfo>?
) : BaseListBean<VersionUniInfo>(code, message, state, errorCode, value)
