package com.cyratix.fishing.bean.request.page

/**
 * Page number (1-based) and size; -1, -1 asks for everything.
 */
class ReqPageInfo(
    val pageIndex: Int,
    val pageSize: Int
)
