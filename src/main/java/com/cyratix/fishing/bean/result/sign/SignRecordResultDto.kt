package com.cyratix.fishing.bean.result.sign

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of SignList.
 */
class SignRecordResultDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<SignList>?
) : BasePageBean<SignList>(code, message, state, errorCode, value)
