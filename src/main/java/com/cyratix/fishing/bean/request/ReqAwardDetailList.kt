package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Bonus records of a grid received between two days ("yyyy-MM-dd"), one page, optionally of one
 * bonus type and order type ("" = all).
 */
class ReqAwardDetailList(
    val gridId: String?,
    val startDate: String,
    val endDate: String,
    val bonusTypeCode: String,
    val orderTypeCode: String,
    val page: ReqPageInfo
)
