package com.cyratix.fishing.bean.request

/**
 * Houses of a grid board, one page, with the optional filter values.
 */
class ReqGridList(
    val pageNum: Int,
    val pageSize: Int,
    val orgId: String? = null,
    val gridId: String? = null,
    val buildingId: String? = null,
    val coverState: String? = null,
    val peopleType: String? = null,
    val pendingType: String? = null,
    val visitType: String? = null,
    val arrearsType: String? = null
)
