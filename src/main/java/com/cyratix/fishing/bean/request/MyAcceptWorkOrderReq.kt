package com.cyratix.fishing.bean.request

/**
 * Type list entries may be null; page and pageSize have no defaults.
 */
class MyAcceptWorkOrderReq(
    val projectId: String,
    val workOrderTypeList: List<String?>,
    val page: Int,
    val pageSize: Int,
)
