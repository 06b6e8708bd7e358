package com.cyratix.fishing.bean.request.wo

/**
 * Patrol orders of a user, one page, optionally by keyword and patrol point.
 */
class ReqOPList(
    val pageNum: Int,
    val pageSize: Int,
    val userId: String,
    val keyword: String? = null,
    val patrolPointId: String? = null
)
