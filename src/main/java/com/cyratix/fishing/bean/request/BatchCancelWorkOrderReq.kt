package com.cyratix.fishing.bean.request

/**
 * Used as the list entry of both the batch cancel and batch assign requests.
 */
class BatchCancelWorkOrderReq(
    val projectId: String,
    val workOrderType: String,
    val id: String,
    val procInstId: String
)
