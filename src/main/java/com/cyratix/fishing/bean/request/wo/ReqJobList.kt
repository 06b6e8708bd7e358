package com.cyratix.fishing.bean.request.wo

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Posts (jobs), one page; -1, -1 asks for all.
 */
class ReqJobList(
    val page: ReqPageInfo
)
