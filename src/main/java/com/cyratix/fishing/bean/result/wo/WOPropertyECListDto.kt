package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of WOPropertyECListInfo.
 */
class WOPropertyECListDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<WOPropertyECListInfo>?
) : BasePageBean<WOPropertyECListInfo>(code, message, state, errorCode, value)
