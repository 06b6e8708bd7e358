/*
 * Wraps BatchCancelWorkOrderReq entries with one required cause shared by the whole batch.
 */
package com.cyratix.fishing.bean.request

class BtchCancelWorkOrderListReq(
    val dispatchCancelWorkOrderDtoList: List<BatchCancelWorkOrderReq>,
    val cause: String
)
