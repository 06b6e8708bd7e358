/*
 * Typed response that passes code, message, state, errorCode and a PgUserOrgListBean list straight
 * to BaseBean's constructor.
 */
package com.cyratix.fishing.bean.request.wo.handle

import com.cyratix.fishing.bean.result.base.BaseBean

class PgUserOrgDto2(
    code: Int,
    message: String,
    state: Boolean,
    errorCode: String,
    value: List<PgUserOrgListBean>
) : BaseBean<List<PgUserOrgListBean>>(code, message, state, errorCode, value)
