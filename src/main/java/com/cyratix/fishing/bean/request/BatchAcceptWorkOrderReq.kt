package com.cyratix.fishing.bean.request

/**
 * Unlike the cancel entry, this also carries the task (activityInstId); every field is required.
 */
class BatchAcceptWorkOrderReq(
    val projectId: String,
    val workOrderType: String,
    val taskInstId: String,
    val procInstId: String,
    val activityInstId: String
)
