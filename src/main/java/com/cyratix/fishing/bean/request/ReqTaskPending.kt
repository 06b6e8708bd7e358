package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Pending tasks of a type, one page, optionally filtered by key, flow type and overtime state
 * ("0" not overdue, "1" overdue).
 */
class ReqTaskPending(
    val eulerPendingType: String,
    val page: ReqPageInfo,
    val key: String? = null,
    val procDefKey: String? = null,
    val workOvertimeState: String? = null
)
