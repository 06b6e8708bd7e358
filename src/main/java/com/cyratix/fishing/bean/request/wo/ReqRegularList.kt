package com.cyratix.fishing.bean.request.wo

/**
 * Regular (planned) work orders of a user, one page, with the optional filters.
 */
class ReqRegularList(
    val pageNum: Int,
    val pageSize: Int,
    val userId: String,
    val txCode: String? = null,
    val status: String? = null,
    val keyword: String? = null,
    val resourceId: String? = null
)
