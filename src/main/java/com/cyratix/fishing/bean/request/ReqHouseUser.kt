package com.cyratix.fishing.bean.request

/**
 * Owners and residents of a house.
 */
class ReqHouseUser(val houseId: String)
