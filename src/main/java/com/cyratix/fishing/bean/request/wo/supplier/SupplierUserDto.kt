package com.cyratix.fishing.bean.request.wo.supplier

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of SupplierUserInfo.
 */
class SupplierUserDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<SupplierUserInfo>?
) : BaseListBean<SupplierUserInfo>(code, message, state, errorCode, value)
