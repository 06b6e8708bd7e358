/*
 * One work order entry, all four fields required; also reused by BatchAssignWorkOrderReq.
 */
package com.cyratix.fishing.bean.request

class BatchCancelWorkOrderReq(
    val projectId: String,
    val type: String,
    val ywId: String,
    val processId: String
)
