package com.cyratix.fishing.bean.result.base

import com.google.gson.annotations.SerializedName

/**
 * API answer {"code", "message", "data"}; value is the payload.
 */
open class BaseBean<T>(
    code: Int = 0,
    message: String? = null,
    @field:SerializedName("data")
    val value: T? = null
) : BaseStateBean(code, message) {

    /**
     * The shape the response subclasses call; state and errorCode follow from code.
     */
    constructor(code: Int, message: String?, state: Boolean, errorCode: String?, value: T?) :
            this(code, message, value)

    /** The payload, as some callers name it. */
    val data: T?
        get() = value
}
