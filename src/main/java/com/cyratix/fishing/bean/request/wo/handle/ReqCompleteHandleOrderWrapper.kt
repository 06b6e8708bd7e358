/*
 * Pairs ReqCompleteHandleOrderBizData with an optional DoNextParam that defaults to null.
 */
package com.cyratix.fishing.bean.request.wo.handle

import com.cyratix.fishing.bean.request.DoNextParam

data class ReqCompleteHandleOrderWrapper(
    val bizData: ReqCompleteHandleOrderBizData,
    val doNextParam: DoNextParam? = null
)
