package com.cyratix.fishing.bean.result.common

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one VersionInfo.
 */
class VersionDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: VersionInfo?
) : BaseBean<VersionInfo>(code, message, state, errorCode, value)
