package com.cyratix.fishing.bean.request.wo

import com.cyratix.fishing.bean.request.TransferOrderReq

/**
 * Hands the task of an order to another assignee, with the reason.
 */
class ReqPgForward(
    val id: String,
    val procInstId: String,
    val taskId: String,
    val assigneeId: String,
    val assigneeName: String,
    val reason: String
) {
    /**
     * The same hand-over as the transfer body of the customer service flows.
     */
    fun toComplain(): TransferOrderReq = TransferOrderReq(
        processInstanceId = procInstId,
        taskId = taskId,
        sendHandleUserId = assigneeId,
        handleContent = reason
    )
}
