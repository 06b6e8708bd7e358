package com.cyratix.fishing.bean.request

/**
 * Bonus income of a grid between two days ("yyyy-MM-dd"), optionally of one bonus type and order
 * type ("" = all).
 */
class ReqAwardCard(
    val gridId: String?,
    val startDate: String,
    val endDate: String,
    val bonusTypeCode: String,
    val orderTypeCode: String
)
