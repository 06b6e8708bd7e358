package com.cyratix.fishing.bean.request

/**
 * Entries reuse the cancel request shape, so they carry no taskId; only cause is optional.
 */
class BatchAssignWorkOrderReq(
    val dispatchAssignWorkOrderDtoList: List<BatchCancelWorkOrderReq>,
    val handleUser: HandleUser,
    val synergyHandleUsers: List<HandleUser>,
    val dealline: String,
    val cause: String? = null,
    val deliveryRemark: String,
)
