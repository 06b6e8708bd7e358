package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Opinions given in one evaluation plan, one page.
 */
class ReqEvaluateItem(
    val orgId: String,
    val evaluatePlanId: String?,
    val page: ReqPageInfo
)
