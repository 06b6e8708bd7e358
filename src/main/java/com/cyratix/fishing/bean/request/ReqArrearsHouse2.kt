package com.cyratix.fishing.bean.request

/**
 * Houses with arrears in one building, one page.
 */
class ReqArrearsHouse2(
    val communityId: String,
    val buildingID: String,
    val pageNum: Int,
    val pageSize: Int,
    val status: Int
)
