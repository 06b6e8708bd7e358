package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Work orders of a grid waiting for evaluation, one page.
 */
class ReqAwardWOTask(
    val gridId: String?,
    val page: ReqPageInfo
)
