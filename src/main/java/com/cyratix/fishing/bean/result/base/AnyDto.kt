package com.cyratix.fishing.bean.result.base

/**
 * An answer whose payload is not read.
 */
class AnyDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: Any?
) : BaseBean<Any>(code, message, state, errorCode, value)
