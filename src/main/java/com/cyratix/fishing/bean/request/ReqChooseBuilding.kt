package com.cyratix.fishing.bean.request

/**
 * Buildings the user may pick a house from.
 */
class ReqChooseBuilding(
    val userId: String,
    val orgId: String,
    val communityId: String,
    val jobCode: String
)
