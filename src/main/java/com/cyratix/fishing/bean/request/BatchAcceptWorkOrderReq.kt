package com.cyratix.fishing.bean.request

/**
 * Unlike the cancel entry, this also carries taskId; every field is required.
 */
class BatchAcceptWorkOrderReq(
    val projectId: String,
    val workOrderType: String,
    val id: String,
    val procInstId: String,
    val taskId: String
)
