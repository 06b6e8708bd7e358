package com.cyratix.fishing.bean.request

/**
 * Houses of a community whose number matches.
 */
class ReqChooseHouse2(
    val communityId: String,
    val houseNumber: String
)
