package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of ApproveListInfo.
 */
class ApproveListDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<ApproveListInfo>?
) : BasePageBean<ApproveListInfo>(code, message, state, errorCode, value)
