package com.cyratix.fishing.bean.request

/**
 * Prepayable fee projects of a house.
 */
class ReqPrepay(
    val communityId: String,
    val houseId: String
)
