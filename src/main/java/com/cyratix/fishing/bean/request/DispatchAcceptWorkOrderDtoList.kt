/*
 * Wraps a list of BatchAcceptWorkOrderReq entries as one accept request body.
 */
package com.cyratix.fishing.bean.request

class DispatchAcceptWorkOrderDtoList(
    val workOrderInstList: List<BatchAcceptWorkOrderReq>,

)
