package com.cyratix.fishing.bean.request

/**
 * Fee state (arrears, prepaid balance) of a house.
 */
class ReqHouseFee(
    val communityId: String,
    val houseId: String
)
