package com.cyratix.fishing.bean.request

/**
 * Adds a label to a house.
 */
class ReqGridTagAdd(
    val houseId: String,
    val labelName: String
)
