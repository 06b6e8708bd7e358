package com.cyratix.fishing.bean.request.wo.handle

import com.cyratix.fishing.bean.result.base.BaseBean

/**
 * Answer whose payload is one PgUserOrgListBean.
 */
class PgUserOrgDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: PgUserOrgListBean?
) : BaseBean<PgUserOrgListBean>(code, message, state, errorCode, value)
