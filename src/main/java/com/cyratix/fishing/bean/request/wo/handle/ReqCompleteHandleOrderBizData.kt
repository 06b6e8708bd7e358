package com.cyratix.fishing.bean.request.wo.handle

/**
 * Completes the handling of an order: the order, the handling note and the uploaded images.
 */
data class ReqCompleteHandleOrderBizData(
    val id: String,
    val handleRemark: String? = null,
    val attachment: String? = null
)
