package com.cyratix.fishing.bean.request.wo.supplier.bechecked

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of SupplierBeCheckedInfo.
 */
class SupplierBeCheckedDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<SupplierBeCheckedInfo>?
) : BaseListBean<SupplierBeCheckedInfo>(code, message, state, errorCode, value)
