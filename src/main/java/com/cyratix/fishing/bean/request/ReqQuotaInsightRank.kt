package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Organisations ranked by one indicator type, one page.
 */
class ReqQuotaInsightRank(
    val orgId: String?,
    val type: Int,
    val page: ReqPageInfo
)
