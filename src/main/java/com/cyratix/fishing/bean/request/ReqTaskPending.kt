package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Pending tasks of a type, one page, optionally filtered by key.
 */
class ReqTaskPending(
    val eulerPendingType: String,
    val page: ReqPageInfo,
    val key: String? = null
)
