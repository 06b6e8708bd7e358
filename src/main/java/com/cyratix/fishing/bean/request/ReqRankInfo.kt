package com.cyratix.fishing.bean.request

/**
 * Rank chart of a type for the user's post, by organisation or by grid.
 */
class ReqRankInfo(
    val type: String,
    val jobCode: String,
    val orgId: String?,
    val gridId: String = ""
)
