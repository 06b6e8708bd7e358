package com.cyratix.fishing.bean.result.grid

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of HouseInfo2.
 */
class HouseInfo2Dto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<HouseInfo2>?
) : BasePageBean<HouseInfo2>(code, message, state, errorCode, value)
