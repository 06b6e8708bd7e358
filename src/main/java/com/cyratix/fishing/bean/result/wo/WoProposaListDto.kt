package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of WoProposaListInfo.
 */
class WoProposaListDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<WoProposaListInfo>?
) : BasePageBean<WoProposaListInfo>(code, message, state, errorCode, value)
