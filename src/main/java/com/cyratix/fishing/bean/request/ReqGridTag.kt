package com.cyratix.fishing.bean.request

/**
 * Labels of a house.
 */
class ReqGridTag(val houseId: String)
