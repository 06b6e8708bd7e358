package com.cyratix.fishing.bean.result.wopreview

import com.cyratix.fishing.bean.result.base.BasePageBean
import com.cyratix.fishing.bean.result.base.ResultPage

/**
 * Answer whose payload is one page of WOPreviewInfo.
 */
class WOPreviewDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: ResultPage<WOPreviewInfo>?
) : BasePageBean<WOPreviewInfo>(code, message, state, errorCode, value)
