/*
 * Passes the code, message, state, error code and a ResultPage of MyAcceptWorkOrderInfo unchanged
 * to BasePageBean, and adds no members of its own.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

class MyAcceptWorkOrderDto(
    code: Int,
    message: String,
    state: Boolean,
    errorCode: String,
    value: ResultPage<MyAcceptWorkOrderInfo>
) : BasePageBean<MyAcceptWorkOrderInfo>(
    code,
    message,
    state,
    errorCode,
    value
) {

}
