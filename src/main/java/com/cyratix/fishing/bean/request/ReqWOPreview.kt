package com.cyratix.fishing.bean.request

import com.cyratix.fishing.bean.request.page.ReqPageInfo

/**
 * Planned work preview of a project, one page, optionally of one line.
 */
class ReqWOPreview(
    val projectId: String,
    val page: ReqPageInfo,
    val lineId: String = ""
)
