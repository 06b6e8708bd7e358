/*
 * Wraps a paged result of ScheduingOrdersInfo rows in the shared BasePageBean response type.
 */
package com.cyratix.fishing.bean.result.scheduling

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Adds no members; each argument goes to BasePageBean unchanged and in order.
 */
class ScheduingOrdersDto (
        code: Int,
        message: String?,
        state: Boolean,
        errorCode: String?,
        value: ResultPage<ScheduingOrdersInfo>?
) : BasePageBean<ScheduingOrdersInfo>(code, message, state, errorCode, value)
