/*
 * Binds the BaseBean response envelope to a QueryAppStatisticsInfo payload, passing each
 * constructor argument to BaseBean unchanged and in order.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.bean.result.base.BaseBean

class QueryAppStatisticsInfoDto(
    code: Int,
    message: String?,
    state: Boolean,
    errorCode: String?,
    value: QueryAppStatisticsInfo?
) : BaseBean<QueryAppStatisticsInfo>(
    code,
    message,
    state,
    errorCode,
    value
)
