/*
 * Fixes the generic paged result wrapper to Knowledge items, passing all five constructor
 * arguments unchanged to BasePageBean.
 */
package com.cyratix.fishing.bean.result.knowledge

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

class KnowledgeDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<Knowledge>?
) : BasePageBean<Knowledge>(code, message, state, errorCode, value)
