/*
 * Assign request that reuses BatchCancelWorkOrderReq entries as its work order list; only cause is
 * optional, defaulting null.
 */
package com.cyratix.fishing.bean.request

class BatchAssignWorkOrderReq(
    val workOrderReqFormList: List<BatchCancelWorkOrderReq>,
    val handleUser: HandleUser,
    val taskUserListReq: List<HandleUser>,
    val completeDeadline: String,
    val cause: String? = null,
    val changeReason: String,
)
