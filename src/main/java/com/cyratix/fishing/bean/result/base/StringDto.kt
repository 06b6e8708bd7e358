package com.cyratix.fishing.bean.result.base

/**
 * An answer whose payload is a string (an uploaded file's address, an amount, ...).
 */
class StringDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: String?
) : BaseBean<String>(code, message, state, errorCode, value)
