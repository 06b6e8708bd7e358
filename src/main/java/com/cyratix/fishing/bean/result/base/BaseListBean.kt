package com.cyratix.fishing.bean.result.base

/**
 * API answer whose payload is a list.
 */
open class BaseListBean<T>(
    code: Int = 0,
    message: String? = null,
    data: List<T>? = null
) : BaseBean<List<T>>(code, message, data) {

    constructor(code: Int, message: String?, state: Boolean, errorCode: String?, value: List<T>?) :
            this(code, message, value)
}
