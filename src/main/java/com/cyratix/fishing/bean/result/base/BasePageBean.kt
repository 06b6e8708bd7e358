package com.cyratix.fishing.bean.result.base

/**
 * API answer whose payload is one page of T.
 */
open class BasePageBean<T>(
    code: Int = 0,
    message: String? = null,
    data: ResultPage<T>? = null
) : BaseBean<ResultPage<T>>(code, message, data) {

    constructor(code: Int, message: String?, state: Boolean, errorCode: String?, value: ResultPage<T>?) :
            this(code, message, value)
}
