package com.cyratix.fishing.bean.request

/**
 * Sends the arrears reminder SMS to the customers of houses.
 */
class ReqSmsNotify(
    val divideId: String,
    val houseIds: List<String>
)
