package com.cyratix.fishing.bean.result.home

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of NoticeInfo.
 */
class NoticeAppDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<NoticeInfo>?
) : BasePageBean<NoticeInfo>(code, message, state, errorCode, value)
