package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Satisfaction evaluation plans of an organisation, one page.
 */
class ReqEvaluate(
    val orgId: String,
    val page: ReqPageInfo
)
