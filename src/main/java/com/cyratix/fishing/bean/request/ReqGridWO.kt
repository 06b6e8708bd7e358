package com.cyratix.fishing.bean.request

/**
 * Work orders or visits of a house, one page.
 */
class ReqGridWO(
    val houseId: String,
    val pageNum: Int,
    val pageSize: Int
)
