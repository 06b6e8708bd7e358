package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Bonus records of a grid, one page, optionally of one type.
 */
class ReqAwardDetailList(
    val gridId: String?,
    val type: String?,
    val page: ReqPageInfo
)
