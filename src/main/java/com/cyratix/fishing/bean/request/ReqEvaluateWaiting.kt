package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Orders waiting for the customer's evaluation, one page, optionally filtered by keyword.
 */
class ReqEvaluateWaiting(
    val orgId: String,
    val page: ReqPageInfo,
    val keyword: String? = null
)
