package com.cyratix.fishing.bean.request

/**
 * Unpaid fee items of a house.
 */
class ReqPayProject(
    val communityId: String,
    val houseId: String
)
