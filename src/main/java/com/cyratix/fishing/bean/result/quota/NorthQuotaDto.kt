package com.cyratix.fishing.bean.result.quota

import com.cyratix.fishing.bean.result.base.BaseListBean

/**
 * Answer whose payload is a list of NorthQuotaInfo.
 */
class NorthQuotaDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: List<NorthQuotaInfo>?
) : BaseListBean<NorthQuotaInfo>(code, message, state, errorCode, value)
