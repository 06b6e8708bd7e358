package com.cyratix.fishing.bean.request

/**
 * Buildings with arrears in a community, optionally limited to one grid.
 */
class ReqArrearsBuilding(
    val communityId: String,
    val property: String,//岗位编码
    val status: Int,
    val gridId: String = ""
)
