package com.cyratix.fishing.bean.request

/**
 * Type list entries may be null; pageNO and pageSize have no defaults.
 */
class MyAcceptWorkOrderReq(
    val projectId: String,
    val workOrderTypeList: List<String?>,
    val pageNO: Int,
    val pageSize: Int,
)
