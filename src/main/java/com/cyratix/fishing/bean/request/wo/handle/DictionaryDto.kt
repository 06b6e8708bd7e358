package com.cyratix.fishing.bean.request.wo.handle

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of DictionaryInfo.
 */
class DictionaryDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<DictionaryInfo>?
) : BaseListBean<DictionaryInfo>(code, message, state, errorCode, value)
